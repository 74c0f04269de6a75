/*
 * Maps orientation names to ActivityInfo SCREEN_ORIENTATION constants and looks them up from text,
 * falling back to UNSPECIFIED.
 */
package com.garrenex.libsdk.enums;

import android.content.pm.ActivityInfo;
import android.text.TextUtils;

/**
 * 屏幕方向
 */
public enum ScreenOrientation {
    UNSPECIFIED(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED),
    PORTRAIT(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT),
    LANDSCAPE(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE),
    SENSOR(ActivityInfo.SCREEN_ORIENTATION_SENSOR);

    private int value;

    ScreenOrientation(int value) {
        this.value = value;
    }

    /**
     * ActivityInfo.SCREEN_ORIENTATION_* value for setRequestedOrientation
     */
    public int getValue() {
        return value;
    }

    /**
     * By name, case ignored; an empty or unknown name gives UNSPECIFIED.
     */
    public static ScreenOrientation getScreenOrientation(String name) {
        // isEmpty is also true for null, so null gives UNSPECIFIED; whitespace-only text passes
        // this check but matches no name.
        if (!TextUtils.isEmpty(name)) {
            for (ScreenOrientation orientation : values()) {
                // The input is trimmed, so " landscape " matches LANDSCAPE.
                if (orientation.name().equalsIgnoreCase(name.trim())) {
                    return orientation;
                }
            }
        }
        return UNSPECIFIED;
    }
}
