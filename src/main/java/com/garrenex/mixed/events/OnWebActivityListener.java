package com.garrenex.mixed.events;

import android.webkit.WebSettings;

import com.garrenex.mixed.WKWebview;
import com.garrenex.mixed.X5Webview;

/**
 * WebView 设置监听渲染监听等
 */
public interface OnWebActivityListener {

    /**
     * 设置Setting
     * @param wKWebview
     * @param webSettings
     */
    void onSettingModified(WKWebview wKWebview, WebSettings webSettings);

    /**
     * 腾讯X5内核设置
     * @param X5Webview
     * @param X5WebSettings
     */
    void onSettingModified(X5Webview X5Webview, com.tencent.smtt.sdk.WebSettings X5WebSettings);

    /**
     * 设置Title
     * @param title
     */
    void onTitle(String title);
}
