/*
 * Keeps one shared Client that stores a context, and lazily builds one static HttpProxyCacheServer
 * that caches media streams on disk.
 */
package com.garrenex.ttschool.appcommon;

import android.content.Context;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.ttschool.exoplayer.utils.ExoPlayerUtil;
import com.danikula.videocache.HttpProxyCacheServer;

import java.io.File;

/**
 * 接入SDK统一管理器
 */
public class Client {

    public static synchronized Client getInstance() {
        return Client.SingletonHolder.instance;
    }

    public void initialize(Context context){
        this.context = context;

    }

    private static class SingletonHolder {
        private static final Client instance = new Client();
    }
    private Context context;

    private static HttpProxyCacheServer proxy;

    /**
     * Builds the proxy on the first call and keeps it in the static field, so later calls get the
     * same instance.
     */
    public static HttpProxyCacheServer getProxy() {
        HttpProxyCacheServer p = proxy;
        if (p == null) {
            p = newProxy();
            proxy = p;
        }
        return proxy;
    }

    private static HttpProxyCacheServer newProxy() {
        // 500 * 1024 * 1024 is 524,288,000 bytes, a 500 MB cap that still fits in an int; the
        // context and cache directory both come from BaseApplication, not from the context given
        // to initialize.
        return new HttpProxyCacheServer.Builder(BaseApplication.getInstance())
                .maxCacheSize(500 * 1024 * 1024)
                .cacheDirectory(new File(ExoPlayerUtil.getListenCachePath(BaseApplication.getInstance())))
                .build();
    }


}
