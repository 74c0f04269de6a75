/*
 * Keeps process-wide network settings in a lazily created singleton: the application, the json
 * parsing, header and parameter listeners, and one shared OkHttpClient. Setters return the same
 * instance so they can be chained. build reads configuration through the optional config listener
 * and creates the client with timeouts, retry and an in-memory cookie store. getOkHttpClient
 * builds on first use, so the config listener must be set before that first call, or build must be
 * called again.
 */
package com.garrenex.nets;

import android.app.Application;

import com.garrenex.nets.events.OnBeanParsingJsonListener;
import com.garrenex.nets.events.OnConfigParamsListener;
import com.garrenex.nets.events.OnGlobalRequestParamsListener;
import com.garrenex.nets.events.OnGlobalReuqestHeaderListener;
import com.garrenex.nets.properties.OkRxConfigParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 网络框架入口：全局配置、json解析、全局请求头与参数，以及共用的 OkHttpClient
 */
public class OkRx {

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile OkRx okRx = null;

    private Application application;
    /**
     * Holds defaults until build replaces it with the defaults or the listener's result.
     */
    private OkRxConfigParams configParams = new OkRxConfigParams();
    private OnConfigParamsListener onConfigParamsListener;
    private OnBeanParsingJsonListener onBeanParsingJsonListener;
    private OnGlobalReuqestHeaderListener onGlobalReuqestHeaderListener;
    private OnGlobalRequestParamsListener onGlobalRequestParamsListener;
    private OkHttpClient okHttpClient;

    public static OkRx getInstance() {
        if (okRx == null) {
            synchronized (OkRx.class) {
                if (okRx == null) {
                    okRx = new OkRx();
                }
            }
        }
        return okRx;
    }

    private OkRx() {

    }

    public OkRx initialize(Application application) {
        this.application = application;
        return this;
    }

    public OkRx setOnConfigParamsListener(OnConfigParamsListener listener) {
        this.onConfigParamsListener = listener;
        return this;
    }

    public OkRx setOnBeanParsingJsonListener(OnBeanParsingJsonListener listener) {
        this.onBeanParsingJsonListener = listener;
        return this;
    }

    public OnBeanParsingJsonListener getOnBeanParsingJsonListener() {
        return onBeanParsingJsonListener;
    }

    public OkRx setOnGlobalReuqestHeaderListener(OnGlobalReuqestHeaderListener listener) {
        this.onGlobalReuqestHeaderListener = listener;
        return this;
    }

    public OnGlobalReuqestHeaderListener getOnGlobalReuqestHeaderListener() {
        return onGlobalReuqestHeaderListener;
    }

    public OkRx setGlobalRequestParamsListener(OnGlobalRequestParamsListener listener) {
        this.onGlobalRequestParamsListener = listener;
        return this;
    }

    public OnGlobalRequestParamsListener getOnGlobalRequestParamsListener() {
        return onGlobalRequestParamsListener;
    }

    public OkRxConfigParams getOkRxConfigParams() {
        return configParams;
    }

    /**
     * 读取配置参数并创建 OkHttpClient
     */
    public synchronized void build() {
        // A fresh default object is passed each time, so values from an earlier build do not carry
        // over. If the listener returns null, the defaults are kept.
        OkRxConfigParams params = new OkRxConfigParams();
        if (onConfigParamsListener != null) {
            OkRxConfigParams result = onConfigParamsListener.onConfigParamsCall(params);
            if (result != null) {
                params = result;
            }
        }
        configParams = params;
        // Timeouts are read as milliseconds, and the retry count only switches connection retry on
        // or off: 1 and 5 behave the same. Each build also creates a new cookie jar, dropping
        // cookies saved so far.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(params.getConnectTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(params.getReadTimeOut(), TimeUnit.MILLISECONDS)
                .writeTimeout(params.getWriteTimeOut(), TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(params.getRetryCount() > 0)
                .cookieJar(new MemoryCookieJar())
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        // Lazily builds with whatever config listener is set at that moment.
        if (okHttpClient == null) {
            build();
        }
        return okHttpClient;
    }

    /**
     * 按域名保存在内存中的 cookie
     */
    private static class MemoryCookieJar implements CookieJar {

        /**
         * Keyed by host name only; cookies live in memory for as long as this client is used.
         */
        private final HashMap<String, List<Cookie>> cookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            List<Cookie> hostCookies = cookies.get(url.host());
            if (hostCookies == null) {
                hostCookies = new ArrayList<>();
                cookies.put(url.host(), hostCookies);
            }
            for (Cookie cookie : list) {
                // Walks backwards so a removal does not skip the next element. Any stored cookie
                // with the same name is replaced whatever its path: a new "sid" removes the old
                // "sid" before being added.
                for (int i = hostCookies.size() - 1; i >= 0; i--) {
                    if (hostCookies.get(i).name().equals(cookie.name())) {
                        hostCookies.remove(i);
                    }
                }
                hostCookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            List<Cookie> hostCookies = cookies.get(url.host());
            if (hostCookies != null) {
                for (Cookie cookie : hostCookies) {
                    // Filtered per request: matches checks domain, path and the secure flag
                    // against the url. Expired cookies are skipped but stay stored.
                    if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    }
}
