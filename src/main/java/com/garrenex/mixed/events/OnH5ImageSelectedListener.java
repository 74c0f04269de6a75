package com.garrenex.mixed.events;

import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * 数据资源提取
 */
public interface OnH5ImageSelectedListener {
    /**
     * 实现文件回调选择
     * @param ValueCallback
     * @param ValueCallbacks
     */
    void openFileChooserImpl(ValueCallback<Uri> ValueCallback,ValueCallback<Uri[]> ValueCallbacks);
}
