/*
 * Reports whether the package named in the constant is installed. It does this by asking the
 * application's PackageManager for that package's info.
 */
package com.garrenex.ttschooluser.utils;

import android.content.pm.PackageManager;

import com.garrenex.basic.bases.BaseApplication;

/**
 * 第三方平台是否安装
 */
public class PlatformDetection {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    public boolean hasWechat() {
        return isInstalled(WECHAT_PACKAGE);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is not found, and that is
     * turned into false.
     */
    private boolean isInstalled(String packageName) {
        try {
            BaseApplication.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
