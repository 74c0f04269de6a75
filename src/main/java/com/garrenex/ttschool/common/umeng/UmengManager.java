package com.garrenex.ttschool.common.umeng;

import android.app.Activity;
import android.app.Application;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

/**
 * 友盟统计。启动时只做预初始化（不上报），页面的 onResume/onPause 交给 MobclickAgent。
 */
public class UmengManager {

    private static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String UMENG_CHANNEL = "xiaomi";

    public static void initUmeng(Application application) {
        UMConfigure.setLogEnabled(false);
        UMConfigure.preInit(application, UMENG_APP_KEY, UMENG_CHANNEL);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public static void addAnalyzeResume(Activity activity) {
        MobclickAgent.onResume(activity);
    }

    public static void addAnalyzeOnPause(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
