/*
 * Stand-in for RxEasyHttp (com.zhouyou.http, not served): a small HTTP client on OkHttp and RxJava
 * with the members this app calls. Relative urls are resolved against the base url; the common
 * params go with every request; results reach the callbacks on the main thread.
 */
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;

public final class EasyHttp {

    private static volatile EasyHttp instance;
    private static Application context;

    private String baseUrl = "";
    /**
     * Starts at 0, so failed requests are not retried until setRetryCount is called; RxEasyHttp's
     * default retry count is 3.
     */
    private int retryCount;
    private String tag = "EasyHttp";
    private boolean debug;
    private final HttpParams commonParams = new HttpParams();
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private EasyHttp() {
    }

    public static void init(Application app) {
        context = app;
    }

    public static EasyHttp getInstance() {
        if (instance == null) {
            synchronized (EasyHttp.class) {
                if (instance == null) {
                    instance = new EasyHttp();
                }
            }
        }
        return instance;
    }

    public EasyHttp setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Only stores the flag and the tag, which BaseRequest uses to log failures; RxEasyHttp's debug
     * also adds an HTTP logging interceptor to its client.
     */
    public EasyHttp debug(String tag, boolean debug) {
        this.tag = tag;
        this.debug = debug;
        return this;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTag() {
        return tag;
    }

    public EasyHttp setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public EasyHttp addCommonParams(HttpParams params) {
        if (params != null) {
            commonParams.put(params.urlParamsMap);
        }
        return this;
    }

    public HttpParams getCommonParams() {
        return commonParams;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }

    public static void cancelSubscription(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
