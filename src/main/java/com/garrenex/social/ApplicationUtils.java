/*
 * Reports whether any activity can handle a VIEW intent for a url scheme, which serves as a test
 * that the app owning the scheme is installed. A null context or an empty scheme returns false.
 */
package com.garrenex.social;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 第三方应用检测
 */
public class ApplicationUtils {

    /**
     * 检测能否打开scheme对应的应用(如"weixin://")
     *
     * @param context 上下文
     * @param scheme  应用的url scheme
     * @return true 已安装
     */
    public static boolean checkApplicationInstalled(Context context, String scheme) {
        if (context == null || TextUtils.isEmpty(scheme)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
        // MATCH_DEFAULT_ONLY counts only activities that accept the default category.
        return context.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null;
    }
}
