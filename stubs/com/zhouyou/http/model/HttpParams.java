/*
 * Stand-in for RxEasyHttp (com.zhouyou.http, not served): request parameters.
 */
package com.zhouyou.http.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds string params only; RxEasyHttp's HttpParams also keeps file params for multipart uploads.
 */
public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            urlParamsMap.put(key, value);
        }
    }

    public void put(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override
    public String toString() {
        return urlParamsMap.toString();
    }
}
