/*
 * Converts a zoom density from either the X5 or the system WebView settings into a percentage: 75
 * for CLOSE, 100 for MEDIUM and 150 otherwise.
 */
package com.garrenex.mixed.utils;

import com.tencent.smtt.sdk.WebSettings;

/**
 * Web 设置工具类
 */
public class WebSettingUtils {

    /**
     * get x5 default zoom value
     *
     * @param zoom
     * @return
     */
    public static int getX5DefaultZoomValue(WebSettings.ZoomDensity zoom) {
        int width;
        if (zoom == WebSettings.ZoomDensity.CLOSE) {
            width = 75;
        } else if (zoom == WebSettings.ZoomDensity.MEDIUM) {
            width = 100;
        } else {
            // Every other value, including FAR and null, falls through to 150.
            width = 150;
        }
        return width;
    }

    /**
     * get系统 default zoom value
     *
     * @param zoom
     * @return
     */
    public static int getDefaultZoomValue(android.webkit.WebSettings.ZoomDensity zoom) {
        int width;
        if (zoom == android.webkit.WebSettings.ZoomDensity.CLOSE) {
            width = 75;
        } else if (zoom == android.webkit.WebSettings.ZoomDensity.MEDIUM) {
            width = 100;
        } else {
            // Same mapping as the X5 version, applied to the system enum.
            width = 150;
        }
        return width;
    }
}
