/*
 * A WebView whose constructor applies its settings, so instances inflated from XML get them too.
 */
package com.garrenex.ttschool.common.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 显示html片段或协议页面的WebView
 */
public class HtmlCodeRemindWebView extends WebView {

    public HtmlCodeRemindWebView(Context context) {
        this(context, null);
    }

    public HtmlCodeRemindWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Wide viewport together with overview mode scales pages laid out for a wider width down
        // to fit the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }
}
