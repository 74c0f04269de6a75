/*
 * Closes a page only when it exists and is not already finishing, so repeated calls do nothing.
 */
package com.garrenex.basic.routes.bundle;

import android.app.Activity;

/**
 * 页面跳转辅助
 */
public class RedirectUtils {

    /**
     * 关闭页面
     */
    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
