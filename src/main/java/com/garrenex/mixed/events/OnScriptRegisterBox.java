package com.garrenex.mixed.events;

import com.garrenex.mixed.abstracts.OnRegisterBridgeAbstract;

/**
 * 现版本js 给webview的注入标准化
 */
public interface OnScriptRegisterBox {
    /**
     * 获取注入Box Web 公用前缀
     *
     * @return
     */
    String getRegisterBoxPrefix();

    /**
     * 获取 需要Web  注入的对象
     *
     * @return
     */
    OnRegisterBridgeAbstract getRegisterBridge();

    /**
     * 获取 注入Box 的名字
     *
     * @return
     */
    String getBridgeName();

    /**
     * 获取需要暴露的方法
     */
    Object getRegisterObject();
}
