package com.garrenex.mixed.abstracts;

import com.garrenex.mixed.beans.H5ConsoleMessage;

/**
 * 基础桥接：除注册桥接外还接收H5控制台输出和页面内容
 */
public abstract class OnBridgeAbstract extends OnRegisterBridgeAbstract {

    /**
     * on console message events  H5 调试
     *
     * @param message
     */
    public void onConsoleMessage(H5ConsoleMessage message) {

    }

    /**
     * getVal原生 web 页面
     *
     * @param url
     */
    public void onWebContent(String url) {

    }
}
