package com.garrenex.mixed.events;

import com.garrenex.mixed.H5WebView;

import java.util.List;

/**
 * Hybrid Interface API
 */
public interface OnHybridListener {

    /**
     * on 拨打电话
     * @param phone 电话号码
     */
    void onCallTel(String phone);

    /**
     * on 发送信息号码
     * @param phone 电话号码
     */
    void onCallSms(String phone);

    /**
     * on 下载资源
     * @param url 链接
     * @param contentDisposition
     */
    void download(String url, String contentDisposition);

    /**
     * js call 原生，拦截自定义的 schem 方案
     *
     * @param url 链接
     */
    void nativeSchemeCall(String url);

    /**
     * on hybrid uri listener
     *
     * @param webView 自定义webView
     * @param url     连接
     * @return 返回 false 继续正常的网络资源，否则拦截掉原生资源
     */
    boolean onUrlListener(H5WebView webView, String url);

    /**
     * 合并的url，系统url
     *
     * @param url
     */
    void getAPIMethod(String url);

    /**
     * 刷新的UserAgent
     * @param userAgent
     */
    void addUserAgent(List<String> userAgent);

    /**
     * get 选择文字
     * @param text
     */
    void getSelectText(String text);

    /**
     * getVal原生 web 页面
     * @param url
     */
    void onWebContent(String url);

    /**
     * callJS 方法检查
     * @param callMethod 调用的方法
     * @param isHasFunction 是否有JS 方法
     */
    void onCheckJsFunctionCall(String callMethod, boolean isHasFunction);


    /**
     * 加载结果回调
     *
     * @param isLoadSuccess true url 正常请求  false 网络请求失败
     * @param requestCode   api http code 请求回调
     * @param responseText  api 信息体的正确
     * @param requestUrl    api 请求连接的信息
     */
    void onLoaded(boolean isLoadSuccess, int requestCode, String responseText, String requestUrl);
}
