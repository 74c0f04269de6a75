/*
 * Callback for a WeChat payment; WXSDKUtil always passes an empty extMsg.
 */
package com.garrenex.ttschool.wxapi;

public interface WXSDKPayListener {
    void onWxPayResult(int result, String extMsg);
}
