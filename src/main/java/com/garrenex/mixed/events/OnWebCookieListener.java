package com.garrenex.mixed.events;

import java.util.HashMap;

/**
 * 自定义 Cookies  or Token 存取
 */
public interface OnWebCookieListener {
    /**
     * Each key-value pair is one custom cookie or token entry.
     */
    HashMap<String, String> onWebCookies();
}
