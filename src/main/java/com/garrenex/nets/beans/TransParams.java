/*
 * Carries the inputs of one request: the full url, its headers and the interface params. Each
 * starts non-null: an empty url, an empty map and a fresh RetrofitParams.
 */
package com.garrenex.nets.beans;

import java.util.HashMap;

/**
 * 一次请求的传递参数：完整地址、请求头与接口参数
 */
public class TransParams {

    private String url = "";

    private HashMap<String, String> headers = new HashMap<>();

    private RetrofitParams retrofitParams = new RetrofitParams();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(HashMap<String, String> headers) {
        // A null map is replaced by an empty one, so getHeaders keeps returning a usable map.
        this.headers = headers == null ? new HashMap<String, String>() : headers;
    }

    public RetrofitParams getRetrofitParams() {
        return retrofitParams;
    }

    public void setRetrofitParams(RetrofitParams retrofitParams) {
        this.retrofitParams = retrofitParams;
    }
}
