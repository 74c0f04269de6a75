/*
 * Two public ints, a mask background and an animation, where the animation defaults to 0.
 */
package com.garrenex.coms.beans;

public class LoadingRes {
    public int maskbackground;
    public int animation=0;
}
