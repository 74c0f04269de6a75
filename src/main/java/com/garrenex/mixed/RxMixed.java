/*
 * Keeps one process-wide instance that stores the application context and a WebView build
 * listener, and turns an H5Arguments object into an ordered array of route key-value entries.
 * build stores the context, and setWebViewListener and clear bracket the life of a page that hosts
 * the WebView, because clear drops the listener again.
 */
package com.garrenex.mixed;

import android.content.Context;

import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.mixed.beans.H5Arguments;
import com.garrenex.mixed.events.OnWebViewBuildListener;

import java.util.ArrayList;
import java.util.List;

/**
 * H5混合开发入口：初始化，H5页面路由参数
 */
public class RxMixed {

    /**
     * Volatile, so an instance written inside the lock is fully visible to threads that read it
     * outside the lock. getInstance checks the field twice, so only callers that race on the very
     * first access wait on the class lock.
     */
    private static volatile RxMixed rxMixed;
    private Context applicationContext;
    private OnWebViewBuildListener webViewListener;

    public static RxMixed getInstance() {
        if (rxMixed == null) {
            synchronized (RxMixed.class) {
                if (rxMixed == null) {
                    rxMixed = new RxMixed();
                }
            }
        }
        return rxMixed;
    }

    /**
     * 初始化；X5内核不由这里加载，未加载时X5 SDK使用系统内核
     *
     * @param context 上下文
     */
    public void build(Context context) {
        if (context == null) {
            return;
        }
        // Keeps the application context rather than the given one, so the singleton does not hold
        // an Activity alive. It falls back to the given context when getApplicationContext returns
        // null. A null context returns early and leaves any earlier value in place.
        this.applicationContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * WebView构建监听(文件选择等需要页面)
     */
    public OnWebViewBuildListener getWebViewListener() {
        return webViewListener;
    }

    public void setWebViewListener(OnWebViewBuildListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    /**
     * H5参数转为路由参数，附加参数在最后
     *
     * @param arguments H5参数
     * @return 路由参数
     */
    public MapEntryItem[] getH5Arguments(H5Arguments arguments) {
        if (arguments == null) {
            // Null input yields an empty array, not null, so callers can pass the result straight
            // on.
            return new MapEntryItem[0];
        }
        // The 17 fixed keys always come first and in this order, followed by the caller's extra
        // entries. Duplicates are not merged, so an extra entry keyed "url" becomes a second "url"
        // entry after the fixed one.
        List<MapEntryItem> items = new ArrayList<MapEntryItem>();
        items.add(new MapEntryItem<>("url", arguments.getUrl()));
        items.add(new MapEntryItem<>("title", arguments.getTitle()));
        items.add(new MapEntryItem<>("leftTitle", arguments.getLeftTitle()));
        items.add(new MapEntryItem<>("rightTitle", arguments.getRightTitle()));
        items.add(new MapEntryItem<>("isHideTitle", arguments.isHideTitle()));
        items.add(new MapEntryItem<>("isHideStable", arguments.isHideStable()));
        items.add(new MapEntryItem<>("isTransparentTitle", arguments.isTransparentTitle()));
        items.add(new MapEntryItem<>("bridgeKey", arguments.getBridgeKey()));
        items.add(new MapEntryItem<>("cookie", arguments.getCookie()));
        items.add(new MapEntryItem<>("tagsIdsOrClassNames", arguments.getTagsIdsOrClassNames()));
        items.add(new MapEntryItem<>("isX5", arguments.isX5()));
        items.add(new MapEntryItem<>("screenOrientation", arguments.getScreenOrientation()));
        items.add(new MapEntryItem<>("enableHardwareAcceleration", arguments.isEnableHardwareAcceleration()));
        items.add(new MapEntryItem<>("isAutoPlayAudioVideo", arguments.isAutoPlayAudioVideo()));
        items.add(new MapEntryItem<>("isRequestHtml", arguments.isRequestHtml()));
        items.add(new MapEntryItem<>("progressType", arguments.getProgressType()));
        items.add(new MapEntryItem<>("loadingText", arguments.getLoadingText()));
        // getArguments must return a non-null collection; null entries inside it are skipped.
        for (MapEntryItem<?> item : arguments.getArguments()) {
            if (item != null) {
                items.add(item);
            }
        }
        return items.toArray(new MapEntryItem[0]);
    }

    /**
     * 页面卸载时释放
     *
     * @param isX5 页面是否使用X5
     */
    public void clear(boolean isX5) {
        // Only the listener is released, so a destroyed page's listener is no longer reachable
        // from the singleton.
        webViewListener = null;
    }
}
