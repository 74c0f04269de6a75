/*
 * Opens the screen where the user can allow this app to draw over other apps, with one opener per
 * ROM family plus Android's own overlay settings screen. Each opener builds its intent and hands
 * it to start, which adds NEW_TASK and, when the target can't be opened, falls back to this app's
 * details page in system settings. Nothing is returned; failures are only logged.
 */
package com.garrenex.libsdk.permission.detections;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.garrenex.libsdk.logs.Logger;

/**
 * @description: 跳转到各ROM的悬浮窗权限设置页;打不开时转到应用详情页
 */
class TurnUtils {

    private static void start(Context context, Intent intent) {
        // Needed because the context may not be an Activity; starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.error(e);
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:" + context.getPackageName()));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(details);
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
    }

    public static void applyMiuiPermission(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        // The app is named by an extra here rather than by a uri.
        intent.putExtra("extra_pkgname", context.getPackageName());
        start(context, intent);
    }

    public static void applyMeizuPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.putExtra("packageName", context.getPackageName());
        start(context, intent);
    }

    public static void applyHuaweiPermission(Context context) {
        Intent intent = new Intent();
        // The target activity is named explicitly, so on a device without that package start uses
        // its fallback.
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        start(context, intent);
    }

    public static void apply360Permission(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.android.settings", "com.android.settings.Settings$OverlaySettingsActivity");
        start(context, intent);
    }

    public static void applyOppoPermission(Context context) {
        Intent intent = new Intent();
        intent.setClassName("com.coloros.safecenter",
                "com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity");
        start(context, intent);
    }

    /**
     * Android's own overlay permission page for this app.
     */
    public static void commonROMPermissionApply(Context context) {
        // Where no activity handles this action, start falls back to the app details page.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        start(context, intent);
    }
}
