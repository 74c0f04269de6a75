/*
 * Checks whether this app may show floating windows by asking the shared checkOp with the system
 * alert window operation number.
 */
package com.garrenex.libsdk.permission.detections;

import android.content.Context;

/**
 * @description: 厂商ROM的悬浮窗权限检测(AppOps)
 */
class VendorUtils extends BaseVendorUtils {

    /**
     * AppOpsManager.OP_SYSTEM_ALERT_WINDOW (hidden constant)
     */
    private static final int OP_SYSTEM_ALERT_WINDOW = 24;

    public static boolean checkFloatWindowPermission(Context context) {
        // A null context gives false without calling checkOp.
        if (context == null) {
            return false;
        }
        return checkOp(context, OP_SYSTEM_ALERT_WINDOW);
    }
}
