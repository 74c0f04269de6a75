/*
 * Callback for a WeChat login; WXSDKUtil passes the authorization code only on success and an
 * empty string otherwise.
 */
package com.garrenex.ttschool.wxapi;

public interface WXSDKAuthListener {
    void onWxLoginResult(int result, String extMsg);
}
