/*
 * Callbacks that ShanYanHelper fires for a WeChat authorization request, for WeChat login and
 * one-key registration results carrying a UserInfo with the JWT, and for WeChat request
 * completion.
 */
package com.garrenex.ttschooluser.events;

import com.garrenex.ttschooluser.beans.UserInfo;

public interface OnShanYanListener {

    /**
     * 微信授权
     */
    void onWxAuthorizeCall();

    /**
     * 微信授权登录成功
     * @param userInfo
     */
    void onWechatLoginSuccess(UserInfo userInfo);

    /**
     * 注册并登陆成功
     * @param userInfo
     */
    void onRegisterSuccess(UserInfo userInfo);

    /**
     * 接口请求完成
     */
    void onFinishedCall();

}
