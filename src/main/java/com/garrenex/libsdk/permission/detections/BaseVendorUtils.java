/*
 * Asks AppOpsManager whether an app-op number is allowed for the calling uid and this package,
 * using its hidden checkOp(int, int, String) found by reflection.
 */
package com.garrenex.libsdk.permission.detections;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * @description: 通过AppOpsManager检测指定操作是否被允许
 */
class BaseVendorUtils {
    protected static boolean checkOp(Context context, int op) {
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                int result = ((Integer) method.invoke(manager, op, Binder.getCallingUid(), context.getPackageName()));
                // Only MODE_ALLOWED counts as granted; any other mode, a reflection failure or an
                // API level below 19 all return false.
                return result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {

            }
        }
        return false;
    }
}
