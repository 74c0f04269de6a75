/*
 * Default look read by ToastUtils each time it builds a toast; subclasses override single getters
 * to change one aspect and keep the others.
 */
package com.garrenex.libsdk.toasty.style;

import android.view.Gravity;

/**
 * Description: Toast默认黑色风格
 */
public class ToastBlackStyle {

    public int getGravity() {
        // Centered on screen, with getYOffset adding no vertical shift.
        return Gravity.CENTER;
    }

    public int getYOffset() {
        return 0;
    }

    /**
     * ARGB
     */
    public int getBackgroundColor() {
        return 0x88000000;
    }

    /**
     * ARGB
     */
    public int getTextColor() {
        return 0xeeffffff;
    }

    /**
     * sp
     */
    public float getTextSize() {
        return 14;
    }

    /**
     * dp
     */
    public int getCornerRadius() {
        return 8;
    }

    /**
     * dp, same on every side
     */
    public int getPadding() {
        return 12;
    }
}
