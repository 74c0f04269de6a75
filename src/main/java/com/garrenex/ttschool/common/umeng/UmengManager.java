/*
 * initUmeng sets the static sdkReady flag, and both lifecycle hooks check it. The hooks must
 * therefore run after initUmeng; before it, or after a failed init, they do nothing.
 */
package com.garrenex.ttschool.common.umeng;

import android.app.Activity;
import android.app.Application;

import com.garrenex.ttschool.common.utils.MLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计。启动时只做预初始化（不上报），页面的 onResume/onPause 交给 MobclickAgent。
 * SDK 的类在当前运行环境里加载不了时（LinkageError），统计不做，其余照常。
 */
public class UmengManager {

    private static final String TAG = "UmengManager";
    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "xiaomi";

    private static boolean sdkReady;

    public static void initUmeng(Application application) {
        try {
            UMConfigure.setLogEnabled(false);
            UMConfigure.preInit(application, UMENG_APP_KEY, UMENG_CHANNEL);
            // Reached only after preInit succeeds. If any of these calls throws a LinkageError,
            // the flag stays false.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            sdkReady = true;
        } catch (LinkageError e) {
            sdkReady = false;
            MLog.e(TAG, "umeng sdk unavailable: " + e);
        }
    }

    public static void addAnalyzeResume(Activity activity) {
        if (sdkReady) {
            MobclickAgent.onResume(activity);
        }
    }

    public static void addAnalyzeOnPause(Activity activity) {
        if (sdkReady) {
            MobclickAgent.onPause(activity);
        }
    }
}
