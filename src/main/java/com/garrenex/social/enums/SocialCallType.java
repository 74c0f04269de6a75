package com.garrenex.social.enums;

/**
 * 分享的回调方式
 **/
public enum SocialCallType {
    /**
     * none is the default value. AuthActionCall only ever sends error and cancel.
     */
    none, //默认的
    platformEmpty, //平台信息不存在
    noInstall, //未安装
    error, //失败
    cancel, //取消
    netDisconnection, //网络异常
}
