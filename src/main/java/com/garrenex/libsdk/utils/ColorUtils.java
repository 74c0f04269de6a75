/*
 * Converts a transparency percentage from 0 to 100 into a two-digit lowercase hex alpha string,
 * which the caller places in front of a color's hex digits.
 */
package com.garrenex.libsdk.utils;

/**
 * @Description 颜色处理
 */
public class ColorUtils {

    /**
     * 获取颜色 注:alpha值需要自己写,090B2B --》 %1$s + 090B2B
     *
     * @param transparency 0~100
     */
    public static String getHexTransparency(int transparency) {
        if (transparency < 0) {
            return "00";
        }
        if (transparency > 100) {
            return "ff";
        }
        // Scales the percentage onto 0 to 255. For example, 50 gives 127.5, which rounds to 128,
        // or "80", and 2 gives 5.1, which rounds to 5, or "5".
        int factor = Math.round(255 * transparency * 1.0f / 100);
        String hex = Integer.toHexString(factor);
        // Pads single hex digits such as "5" to "05", so the alpha is always two characters long.
        if (hex.length() < 2) {
            hex = "0" + hex;
        }
        return hex.toLowerCase();
    }
}
