/*
 * Wraps PermissionManager to check, detect and request Android runtime permissions. Every entry
 * point first turns its permission strings into a group map with getPermissionGroup, where read
 * and write storage share one group and audio has another, and then hands that map to
 * PermissionManager. Requests go through a GrantedConsumerCall, which caches per-group states,
 * calls the caller's callback, and, when a content text was given, fills and shows the shared
 * messageBox that can send the user to the app settings. Requests made off the main thread are
 * posted through HandlerManager instead of being applied directly.
 */
package com.garrenex.ttschool.appcommon.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.Size;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.coms.beans.ActionItem;
import com.garrenex.coms.dialogs.BaseMessageBox;
import com.garrenex.coms.enums.DialogButtonsEnum;
import com.garrenex.libsdk.enums.PermissionGrantedType;
import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.permission.OnGrantedConsumer;
import com.garrenex.libsdk.permission.PermissionManager;
import com.garrenex.libsdk.permission.PermissionState;
import com.garrenex.libsdk.utils.CollectionUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.LogicDataCache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * 权限检查辅助类
 */
public class PermissionCheckAuxiliary {

    /**
     * Group key shared by READ and WRITE external storage, so both are requested and reported as
     * one entry; AUDIO_PERMISSION is the key for RECORD_AUDIO alone.
     */
    private final String STORAGE_PERMISSION = "storage_permission";//读取存储权限
    private final String AUDIO_PERMISSION = "audio_permission";//录音权限

    /**
     * One dialog instance shared by all requests from this helper; each accept call resets its
     * title, content, gravity, target and buttons before showing it. A click opens the system app
     * settings through the application context only when the action is go_setting and the tag is
     * one of the two targets set in accept; every click returns true.
     */
    private BaseMessageBox messageBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View view, String action, String tag, Object o) {
            if ((TextUtils.equals(tag, "permission_check_target")
                    || TextUtils.equals(tag, "permission_check_strong_reminder_target"))
                    && TextUtils.equals(action, "go_setting")) {
                Context context = BaseApplication.getInstance().getApplicationContext();
                RedirectUtils.startAppSettings(context);
            }
            return true;
        }
    };

    /**
     * 检查权限是否已经授权.
     *
     * @param activity    the activity
     * @param permissions 待检测的权限
     * @return the boolean: true：已授权  false:未授权
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public boolean check(
            FragmentActivity activity,
            @NonNull @Size(min = 1) String... permissions) {
        // Because permissions are grouped first, results are keyed by group name, such as
        // storage_permission, rather than by each permission.
        HashMap<String, Set<String>> permissionGroupMap = getPermissionGroup(permissions);
        Map<String, PermissionGrantedType> permissionGrantedTypeMap = PermissionManager.getInstance().detectionPermissions(activity, permissionGroupMap);
        // Returns false as soon as any group is not granted. If the map from detectionPermissions
        // has no entries, the loop is skipped and the result is true.
        for (Map.Entry<String, PermissionGrantedType> entry : permissionGrantedTypeMap.entrySet()) {
            PermissionGrantedType permissionGrantedType = entry.getValue();
            if (permissionGrantedType != PermissionGrantedType.granted) {
                return false;
            }
        }
        return true;
    }

    /**
     * 权限申请.
     *
     * @param activity    the activity
     * @param permissions 待申请的权限
     * @param complete    the complete
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void apply(
            final FragmentActivity activity,
            final String content,
            final Action1<PermissionGrantedType> complete,
            @NonNull @Size(min = 1) final String... permissions) {
        // A null activity or no permissions makes the call do nothing, and complete is never
        // called.
        if (activity == null || ObjectJudge.isNullOrEmpty(permissions)) {
            return;
        }
        try {
            // PermissionManager.apply is called directly only on the main thread. From any other
            // thread the same grouping and apply are posted through HandlerManager, so the request
            // starts later.
            if (ObjectJudge.isMainThread()) {
                HashMap<String, Set<String>> permissionGroupMap = getPermissionGroup(permissions);
                // complete travels as the first extra object of GrantedConsumerCall, and accept
                // reads it back as objects[0].
                PermissionManager.getInstance().apply(activity, new GrantedConsumerCall(content, activity, complete), permissionGroupMap);
            } else {
                HandlerManager.getInstance().post(new RunnableParamsN<Object>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
                    @Override
                    public void run(Object... objects) {
                        HashMap<String, Set<String>> permissionGroupMap = getPermissionGroup(permissions);
                        PermissionManager.getInstance().apply(activity, new GrantedConsumerCall(content, activity, complete), permissionGroupMap);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 权限申请.
     *
     * @param fragment    the fragment
     * @param permissions 待申请的权限
     * @param complete    the complete
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void apply(
            final Fragment fragment,
            final String content,
            final Action1<PermissionGrantedType> complete,
            @NonNull @Size(min = 1) final String... permissions) {
        // A null fragment or no permissions makes the call do nothing, and complete is never
        // called.
        if (fragment == null || ObjectJudge.isNullOrEmpty(permissions)) {
            return;
        }
        try {
            if (ObjectJudge.isMainThread()) {
                HashMap<String, Set<String>> permissionGroupMap = getPermissionGroup(permissions);
                // The consumer gets the fragment's context at call time. For a fragment not
                // attached to a host this is null, and accept then returns before calling
                // complete.
                Context context = fragment.getContext();
                PermissionManager.getInstance().apply(fragment, new GrantedConsumerCall(content, context, complete), permissionGroupMap);
            } else {
                HandlerManager.getInstance().post(new RunnableParamsN<Object>() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
                    @Override
                    public void run(Object... objects) {
                        HashMap<String, Set<String>> permissionGroupMap = getPermissionGroup(permissions);
                        Context context = fragment.getContext();
                        PermissionManager.getInstance().apply(fragment, new GrantedConsumerCall(content, context, complete), permissionGroupMap);
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * 构建权限组
     * 读取、写入存储权限归为同一分组，录音权限单独分组
     *
     * @param permissions 待授权的权限
     * @return 权限组
     */
    private HashMap<String, Set<String>> getPermissionGroup(String... permissions) {
        // Example: READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE and RECORD_AUDIO give two keys.
        // storage_permission holds both storage permissions and audio_permission holds
        // RECORD_AUDIO, while any other permission is put under its own name as key.
        HashMap<String, Set<String>> permissionGroupMap = new HashMap<>();
        for (String permission : permissions) {
            if (TextUtils.equals(permission, READ_EXTERNAL_STORAGE)
                    || TextUtils.equals(permission, WRITE_EXTERNAL_STORAGE)) {
                CollectionUtils.put(permissionGroupMap, STORAGE_PERMISSION, permission);
            } else if (TextUtils.equals(permission, RECORD_AUDIO)) {
                CollectionUtils.put(permissionGroupMap, AUDIO_PERMISSION, permission);
            } else {
                CollectionUtils.put(permissionGroupMap, permission, permission);
            }
        }
        return permissionGroupMap;
    }

    /**
     * Bridges PermissionManager results back to the caller. The context is held only weakly, so a
     * pending request does not keep it from being collected, and content is the dialog text used
     * when the user must go to settings.
     */
    private class GrantedConsumerCall extends OnGrantedConsumer {

        private WeakReference<Context> contextRef;
        private String content;

        /**
         * The extra objects go to the superclass and come back as the objects array in accept;
         * index 0 is expected to be the caller's Action1 or null.
         */
        public GrantedConsumerCall(String content, Context context, Object... objects) {
            super(objects);
            this.content = content;
            contextRef = new WeakReference<>(context);
        }

        /**
         * Stores each per-group PermissionState in LogicDataCache, keyed by the group name,
         * without waiting for the writes.
         */
        @Override
        public void acceptEach(Map<String, PermissionState> eachEntities, boolean eachFl) {
            if (eachFl || eachEntities != null) {
                for (Map.Entry<String, PermissionState> entry : eachEntities.entrySet()) {
                    LogicDataCache.getInstance().putAsync(entry.getKey(), entry.getValue());
                }
            }
        }

        /**
         * Returns without any callback when there are no extra objects, or when the context was
         * null or has been collected.
         */
        @Override
        public void accept(PermissionGrantedType permissionGrantedType, Object[] objects) {
            if (ObjectJudge.isNullOrEmpty(objects)) {
                return;
            }
            if (contextRef == null) {
                return;
            }
            Context context = contextRef.get();
            if (context == null) {
                return;
            }
            // The caller's callback runs before any dialog, so it gets the result whether or not a
            // dialog follows.
            Action1<PermissionGrantedType> call = null;
            if (objects[0] != null) {
                call = (Action1<PermissionGrantedType>) objects[0];
            }
            if (call != null) {
                call.call(permissionGrantedType);
            }
            // With empty content the caller only gets the callback and no dialog is shown.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // askNeverAgain shows a centered dialog with the caller's content and cancel and
            // go_setting buttons. Results other than this and needStrongReminder show nothing.
            if (permissionGrantedType == PermissionGrantedType.askNeverAgain) {
                messageBox.setShowClose(false);
                messageBox.setTitle("权限校验");
                messageBox.setContent(content);
                messageBox.setContentGravity(Gravity.CENTER);
                // The tag set here is what the messageBox click handler checks before opening
                // settings; call is passed along with it.
                messageBox.setTarget("permission_check_target", call);
                ActionItem[] buttons = new ActionItem[2];
                buttons[0] = new ActionItem("cancel", "取消");
                buttons[1] = new ActionItem("go_setting", "去设置");
                messageBox.setButtons(buttons);
                messageBox.show(context, DialogButtonsEnum.Custom);
            } else if (permissionGrantedType == PermissionGrantedType.needStrongReminder) {
                messageBox.setShowClose(false);
                messageBox.setTitle("权限校验");
                messageBox.setContent(String.format("由于您的操作系统版本低于6.0且勾选不再提醒，使用本功能需手动在手机系统设置中开启%s权限，如再次请求或在设置中无法修改，请先将卸载应用，然后重新安装应用。", getSRPItems()));
                messageBox.setContentGravity(Gravity.LEFT);
                messageBox.setTarget("permission_check_strong_reminder_target", call);
                ActionItem[] buttons = new ActionItem[2];
                buttons[0] = new ActionItem("know", "我知道了");
                buttons[1] = new ActionItem("go_setting", "去设置");
                messageBox.setButtons(buttons);
                messageBox.show(context, DialogButtonsEnum.Custom);
            }
        }
    }

    /**
     * 检测权限是否已经授权
     *
     * @param activity    the activity
     * @param permissions 待检测的权限
     * @return 权限授权结果
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public Map<String, PermissionGrantedType> detection(FragmentActivity activity, String... permissions) {
        // Returns an empty map, not null, for a null activity or no permissions. Otherwise results
        // are keyed by group name, as in check.
        if (activity == null || ObjectJudge.isNullOrEmpty(permissions)) {
            return new HashMap<>();
        }
        HashMap<String, Set<String>> permissionGroupMap = getPermissionGroup(permissions);
        return PermissionManager.getInstance().detectionPermissions(activity, permissionGroupMap);
    }

    /**
     * 将简写的权限名（RECORD_AUDIO、PHONE_STATE、EXTERNAL_STORAGE）转换为对应的Android权限
     */
    public String[] getPermissions(String... models) {
        // Maps shorthand names to manifest permissions; EXTERNAL_STORAGE adds both read and write
        // storage, and blank or unknown names are skipped. A HashSet drops duplicates and leaves
        // the order undefined, so RECORD_AUDIO, EXTERNAL_STORAGE, RECORD_AUDIO yields three
        // permissions. No input gives an empty array.
        if (ObjectJudge.isNullOrEmpty(models)) {
            return new String[0];
        }
        Set<String> list = new HashSet<>();
        for (String m : models) {
            if (TextUtils.isEmpty(m)) {
                continue;
            }
            if (TextUtils.equals(m, "RECORD_AUDIO")) {
                list.add(android.Manifest.permission.RECORD_AUDIO);
            } else if (TextUtils.equals(m, "PHONE_STATE")) {
                list.add(android.Manifest.permission.READ_PHONE_STATE);
            } else if (TextUtils.equals(m, "EXTERNAL_STORAGE")) {
                list.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                list.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        return ConvertUtils.toArray(list);
    }
}
