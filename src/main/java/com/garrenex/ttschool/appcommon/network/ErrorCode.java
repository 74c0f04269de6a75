/*
 * Server error codes; LOGIN_OUT_TIME is handled in RestCallBack.onError.
 */
package com.garrenex.ttschool.appcommon.network;

public class ErrorCode {
    /**
     * 未登陆
     */
    public static final int USER_NO_LOGIN = 998;

    //登入超时
    public static final int LOGIN_OUT_TIME = 999;
}
