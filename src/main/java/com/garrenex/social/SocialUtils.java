/*
 * Opens the app behind a url scheme from the application context. It does nothing when the scheme
 * is empty or when ApplicationUtils finds no activity for it.
 */
package com.garrenex.social;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.garrenex.libsdk.launchs.LauncherState;

/**
 * 第三方应用跳转
 */
public class SocialUtils {

    /**
     * 通过scheme打开第三方应用(如"weixin://"),未安装时不处理
     *
     * @param scheme 应用的url scheme
     */
    public static void startThirdPartyActivity(String scheme) {
        Context context = LauncherState.getApplicationContext();
        if (TextUtils.isEmpty(scheme) || !ApplicationUtils.checkApplicationInstalled(context, scheme)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        // Starting an activity from an application context rather than from an activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
