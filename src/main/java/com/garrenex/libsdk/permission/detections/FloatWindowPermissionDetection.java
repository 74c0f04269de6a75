/*
 * Checks whether the app may draw overlay windows and, when it may not, sends the caller to a
 * prompt or a settings screen. checkFloatWindowPermission stores the context and tries the vendor
 * check on the listed pre-M ROMs, then the common check. Only if both fail does it request
 * SYSTEM_ALERT_WINDOW through PermissionManager, and only for a FragmentActivity. Results reach
 * the OnPermissionCheckPromptConsumer as onCheckSuccess or onGuidePrompt. The prompt receives this
 * detector, so it can call guideEnableFloatWindowPermission to open the vendor or common settings
 * page.
 */
package com.garrenex.libsdk.permission.detections;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.permission.OnGrantedConsumer;
import com.garrenex.libsdk.permission.PermissionManager;
import com.garrenex.libsdk.utils.CollectionUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;

/**
 * @description: 检测悬浮窗是否授权，并查看操作方式
 */
public class FloatWindowPermissionDetection {

    private Context context;
    private OnPermissionCheckPromptConsumer consumer;

    /**
     * Bridges PermissionManager's result to the consumer: granted becomes onCheckSuccess, and
     * every other type becomes onGuidePrompt with this detector.
     */
    private OnGrantedConsumer floatWindowPermissionConsumer = new OnGrantedConsumer() {
        @Override
        public void accept(PermissionGrantedType type) {
            if (consumer != null) {
                if (type == PermissionGrantedType.granted) {
                    consumer.onCheckSuccess();
                } else {
                    consumer.onGuidePrompt(FloatWindowPermissionDetection.this);
                }
            }
        }
    };


    public Context getContext() {
        return context;
    }

    /**
     * @param consumer 检测成功与否
     */
    public FloatWindowPermissionDetection(OnPermissionCheckPromptConsumer consumer) {
        this.consumer = consumer;
    }

    /**
     * @param context 检测悬浮窗权限是否授予
     */
    public void checkFloatWindowPermission(Context context) {
        // Stored so getContext can return it to the handler of onGuidePrompt.
        this.context = context;
        try {
            // Before M, the five listed ROMs get the vendor check first; a false result does not
            // end the check but falls through to the common check.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M &&
                    (RomUtils.checkIsMiuiRom() || RomUtils.checkIsMeizuRom() || RomUtils.checkIsHuaweiRom() || RomUtils.checkIs360Rom() || RomUtils.checkIsOppoRom())) {
                if (VendorUtils.checkFloatWindowPermission(context)) {
                    if (consumer != null)
                        consumer.onCheckSuccess();
                    return;
                }
            }
            if (commonROMPermissionCheck(context)) {
                if (consumer != null)
                    consumer.onCheckSuccess();
                return;
            }
            // Only a FragmentActivity can go through PermissionManager; any other context goes
            // straight to the guide prompt.
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                HashMap<String, Set<String>> permissions = new HashMap<>();
                //悬浮窗
                CollectionUtils.put(permissions, Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.SYSTEM_ALERT_WINDOW);
                PermissionManager.getInstance().apply(activity, floatWindowPermissionConsumer, permissions);
            } else {
                if (consumer != null) {
                    consumer.onGuidePrompt(this);
                }
            }
        } catch (Exception e) {
            // Exceptions from the checks or the request are only logged, so in that case the
            // consumer gets no callback.
            Logger.error(e);
        }
    }

    /**
     * 通用 rom 权限检测
     */
    private boolean commonROMPermissionCheck(Context context) {
        // Meizu always uses the vendor check, whatever the API level.
        if (RomUtils.checkIsMeizuRom()) {
            return VendorUtils.checkFloatWindowPermission(context);
        } else {
            // Below M, result stays true, so older non-Meizu ROMs count as granted.
            Boolean result = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    Class clazz = Settings.class;
                    Method canDrawOverlays = clazz.getDeclaredMethod("canDrawOverlays", Context.class);
                    // Any reflection failure counts as not granted.
                    result = (Boolean) canDrawOverlays.invoke(null, context);
                } catch (Exception e) {
                    result = false;
                }
            }
            return result;
        }
    }

    /**
     * @param context 前往悬浮窗权限授予
     */
    public void guideEnableFloatWindowPermission(Context context) {
        // A null context does nothing.
        if (context == null) return;
        // Before M, only the five listed ROMs open a page; on any other ROM nothing happens.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (RomUtils.checkIsMiuiRom()) {
                TurnUtils.applyMiuiPermission(context);
            } else if (RomUtils.checkIsMeizuRom()) {
                TurnUtils.applyMeizuPermission(context);
            } else if (RomUtils.checkIsHuaweiRom()) {
                TurnUtils.applyHuaweiPermission(context);
            } else if (RomUtils.checkIs360Rom()) {
                TurnUtils.apply360Permission(context);
            } else if (RomUtils.checkIsOppoRom()) {
                TurnUtils.applyOppoPermission(context);
            }
        } else {
            // From M on, every ROM uses the common settings route.
            TurnUtils.commonROMPermissionApply(context);
        }
    }

}
