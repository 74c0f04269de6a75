/*
 * Declares a single int constant, user, as an interface constant.
 */
package com.garrenex.ttschooluser.enums;

public interface UserUrlType {
    int user = 15308;
}
