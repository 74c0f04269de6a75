package com.garrenex.mixed.events;

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.mixed.H5WebView;

/**
 * web init Listener
 */
public interface OnWebInitListener {

    /**
     * onWeb init
     *
     * @param webView
     * @param bundle
     * @param delegate
     */
    void onWebInit(H5WebView webView, BundleData bundle, OnH5ActivityProxy delegate);

    /**
     * loaded successful or error
     *
     * @param isLoadSuccess
     */
    void onLoaded(boolean isLoadSuccess, int requestCode, String responseText, String requestUrl);
}
