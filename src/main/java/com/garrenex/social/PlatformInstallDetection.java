/*
 * Checks whether WeChat, QQ or Weibo is installed by passing each app's URL scheme to
 * ApplicationUtils with the application context, returning that check's answer directly.
 */
package com.garrenex.social;

import com.garrenex.libsdk.launchs.LauncherState;

/**
 * 第三平台安装判定
 */
public class PlatformInstallDetection {

    /* 判断微信是否存在，如果存在执行登录或者分享逻辑*/
    public boolean hasWechat() {
        return ApplicationUtils.checkApplicationInstalled(LauncherState.getApplicationContext(), "weixin://");
    }

    /* 判断QQ是否存在，如果存在执行登录或者分享逻辑*/
    public boolean hasQQ() {
        return ApplicationUtils.checkApplicationInstalled(LauncherState.getApplicationContext(), "mqq://");
    }

    /* 判断微博是否存在，如果存在执行登录或者分享逻辑*/
    public boolean hasSina() {
        return ApplicationUtils.checkApplicationInstalled(LauncherState.getApplicationContext(), "sinaweibo://gotohome");
    }

}
