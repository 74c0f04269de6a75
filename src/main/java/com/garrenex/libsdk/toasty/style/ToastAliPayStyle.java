/*
 * Style with its own background color, text color, corner radius and padding; gravity, y offset
 * and text size come from ToastBlackStyle.
 */
package com.garrenex.libsdk.toasty.style;

/**
 * Description: Toast支付宝风格(深灰底,圆角大)
 */
public class ToastAliPayStyle extends ToastBlackStyle {

    @Override
    public int getBackgroundColor() {
        return 0xea000000;
    }

    @Override
    public int getTextColor() {
        return 0xffffffff;
    }

    @Override
    public int getCornerRadius() {
        return 6;
    }

    @Override
    public int getPadding() {
        return 14;
    }
}
