package com.garrenex.mixed.events;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.garrenex.mixed.beans.H5ConsoleMessage;

/**
 * Web  listener
 */
public interface OnWebViewListener {

    /**
     * open File Chooser
     *
     * @param ValueCallback
     */
    void openFileChooser(ValueCallback<Uri> ValueCallback);

    /**
     * open File Chooser
     *
     * @param ValueCallback1
     * @param s
     */
    void openFileChooser(ValueCallback<Uri> ValueCallback1, String s);

    /**
     * open File Chooser3
     *
     * @param ValueCallback1
     * @param s
     * @param s1
     */
    void openFileChooser(ValueCallback<Uri> ValueCallback1, String s, String s1);

    /**
     * show File Chooser
     *
     * @param webView
     * @param filePathCallback
     * @param fileChooserParams
     * @return
     */
    boolean onShowFileChooser(Object webView, ValueCallback<Uri[]> filePathCallback,
                              Object fileChooserParams);

    /**
     * js  onJsAlert
     *
     * @param view
     * @param url
     * @param message
     * @param result
     * @return
     */
    boolean onJsAlert(Object view, String url, String message, Object result);

    /**
     * js  onJsConfirm
     *
     * @param view
     * @param url
     * @param message
     * @param result
     * @return
     */
    boolean onJsConfirm(Object view, String url, String message, Object result);

    /**
     * @param view
     * @param url
     * @param message
     * @param defaultValue
     * @param result
     * @return
     */
    boolean onJsPrompt(Object view, String url, String message, String defaultValue, Object result);

    /**
     * on received error
     *
     * @param view
     * @param errorCode
     * @param description
     * @param failingUrl
     */
    void onReceivedError(Object view, int errorCode, String description, String failingUrl);

    /**
     * on page finish
     *
     * @param view
     * @param url
     */
    void onPageFinished(Object view, String url);

    /**
     * on page start
     *
     * @param view
     * @param url
     * @param favicon
     */
    void onPageStarted(Object view, String url, Bitmap favicon);

    /**
     * 加载进度回调
     *
     * @param view
     * @param newProgress
     */
    void onProgressChanged(Object view, int newProgress);

    /**
     * get web title
     *
     * @param view
     * @param title
     */
    void onReceivedTitle(Object view, String title);

    /**
     * on console message events  H5 调试
     *
     * @param message
     */
    void onConsoleMessage(H5ConsoleMessage message);
    /**
     * Should app override web view load uri
     *
     * @param view
     * @param url
     * @return true 自己拦截Web 页面跳转 默认 false 否则为true Web 内部进行跳转
     */
    boolean shouldOverrideUrlLoading(Object view, String url);

    /**
     * Should app override web view load resource request->url
     *
     * @param view
     * @param request
     * @return
     */
    boolean shouldOverrideUrlLoading(Object view, Object request);
}
