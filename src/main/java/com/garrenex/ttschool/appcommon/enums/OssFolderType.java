/*
 * Two folder kinds, learning and user, declared as plain constants without values.
 */
package com.garrenex.ttschool.appcommon.enums;

public enum OssFolderType {
    learning,
    user,
}
