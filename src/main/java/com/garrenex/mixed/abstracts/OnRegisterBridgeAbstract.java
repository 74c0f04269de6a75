/*
 * Base class for script bridges. Subclasses must implement registerBridges, while every other
 * callback has an empty or false default, so a subclass overrides only the events it needs. The
 * context is held weakly, so getContext can return null once that context has been collected.
 */
package com.garrenex.mixed.abstracts;

import android.content.Context;

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.mixed.H5WebView;
import com.garrenex.mixed.events.OnH5ActivityProxy;
import com.garrenex.mixed.events.OnWebInitListener;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 桥接基类：registerBridges中通过{@link H5WebView#registerBox}注入脚本对象，
 * H5WebView在注入时记录该桥接并回调onUrlListener、addUserAgent、onLoaded；
 * onWebInit、onBackPressed、onPageDestroy由承载H5的页面调用
 */
public abstract class OnRegisterBridgeAbstract implements OnWebInitListener {

    /**
     * A weak reference, so a bridge kept after its page is gone does not keep that page's context
     * alive.
     */
    private WeakReference<Context> contextReference;

    /**
     * 注册桥接脚本
     *
     * @param h5WebView
     */
    public abstract void registerBridges(H5WebView h5WebView);

    @Override
    public void onWebInit(H5WebView webView, BundleData bundle, OnH5ActivityProxy delegate) {

    }

    /**
     * on hybrid uri listener
     *
     * @return 返回 false 继续正常的网络资源，否则拦截掉原生资源
     */
    public boolean onUrlListener(H5WebView webView, String url) {
        // The default of false lets every URL load normally; overriding it to return true for a
        // URL stops that load.
        return false;
    }

    /**
     * 追加UserAgent
     */
    public void addUserAgent(List<String> userAgent) {

    }

    @Override
    public void onLoaded(boolean isLoadSuccess, int requestCode, String responseText, String requestUrl) {

    }

    /**
     * 返回键
     */
    public void onBackPressed() {

    }

    /**
     * 卸载页面
     */
    public void onPageDestroy() {

    }

    public Context getContext() {
        // Null both before setContext is ever called and after the referenced context has been
        // collected.
        return contextReference == null ? null : contextReference.get();
    }

    public void setContext(Context context) {
        // Each call replaces the reference; setContext(null) makes getContext return null.
        this.contextReference = new WeakReference<Context>(context);
    }
}
