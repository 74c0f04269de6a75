/*
 * Holds an Intent extra key and three integer launch-mode values: none, push and present.
 */
package com.garrenex.ttschool.common.base;

public class ActivityLaunchMode {

    public static final String Mode_Intent_Name = "__ActivityLaunchMode__";

    public static final int Mode_None = 0;

    public static final int Mode_Push = 1;

    public static final int Mode_Present = 2;

}
