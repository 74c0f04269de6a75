package com.garrenex.mixed.events;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

/**
 *  扩展 Web View Builder Listener
 */
public interface OnWebViewBuildListener {
    /**
     * on Web View Build
     *
     * @param webView
     */
    void onWebViewBuild(WebView webView);

    /**
     * 获取fragment activity
     * @return
     */
    FragmentActivity getActivity();
}
