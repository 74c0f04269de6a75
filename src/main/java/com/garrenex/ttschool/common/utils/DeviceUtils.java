/*
 * Returns one device id per process. The first call fixes it in a static field, and later calls
 * return it without reading the context.
 */
package com.garrenex.ttschool.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备标识
 */
public class DeviceUtils {

    private static String deviceId;

    /**
     * ANDROID_ID；取不到时生成一个并保存，之后不变
     */
    public static synchronized String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The saved id is used only when ANDROID_ID is empty. If there is no saved id either, a
        // new random UUID of 32 hex characters is stored, so this fallback survives restarts.
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
            id = prefs.getString("device_id", null);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", id).apply();
            }
        }
        deviceId = id;
        return deviceId;
    }
}
