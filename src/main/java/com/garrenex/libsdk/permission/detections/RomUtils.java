/*
 * Guesses the vendor ROM of the device from a system property, Build.DISPLAY and
 * Build.MANUFACTURER; each check returns a plain boolean and reads no cached state.
 */
package com.garrenex.libsdk.permission.detections;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * @description: 识别厂商定制ROM
 */
public class RomUtils {

    /**
     * android.os.SystemProperties value, "" when unset or unreadable.
     */
    private static String getSystemProperty(String name) {
        try {
            // SystemProperties is not public API, so it is reached through reflection; any failure
            // on the way gives "" and the MIUI check then returns false.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value == null ? "" : String.valueOf(value);
        } catch (Exception e) {
            return "";
        }
    }

    private static boolean manufacturerContains(String name) {
        // Lowercased with Locale.ROOT so the match does not depend on the device language; a null
        // manufacturer matches nothing.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        return manufacturer.contains(name);
    }

    public static boolean checkIsMiuiRom() {
        // MIUI is recognised by this property having any non-empty value.
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    public static boolean checkIsMeizuRom() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY;
        // Either the display id containing "flyme" or the manufacturer containing "meizu" is
        // enough.
        return display.toLowerCase(Locale.ROOT).contains("flyme") || manufacturerContains("meizu");
    }

    public static boolean checkIsHuaweiRom() {
        return manufacturerContains("huawei");
    }

    public static boolean checkIs360Rom() {
        // Plain substring match, so any manufacturer name containing "360" counts.
        return manufacturerContains("qiku") || manufacturerContains("360");
    }

    public static boolean checkIsOppoRom() {
        return manufacturerContains("oppo");
    }
}
