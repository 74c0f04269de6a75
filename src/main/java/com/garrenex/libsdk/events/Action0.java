/*
 * Callback that takes no argument and returns nothing, run through call.
 */
package com.garrenex.libsdk.events;

public interface Action0 {
    void call();
}
