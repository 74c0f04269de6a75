/*
 * Overrides only the background and text colors of ToastBlackStyle; every other setting is
 * inherited unchanged.
 */
package com.garrenex.libsdk.toasty.style;

/**
 * Description: Toast白色风格时使用定制
 *
 */

public class ToastWhiteStyle extends ToastBlackStyle {

    @Override
    public int getBackgroundColor() {
        return 0xffeaeaea;
    }

    @Override
    public int getTextColor() {
        return 0xbb000000;
    }
}
