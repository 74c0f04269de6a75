/*
 * The app's base EasyHttp callback. It routes each ApiException to onSuccess or onFailure and
 * handles a few codes specially.
 */
package com.garrenex.ttschool.appcommon.network;

import com.garrenex.ttschool.common.eventbus.BadToken;
import com.garrenex.ttschool.common.eventbus.EventCenter;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

public abstract class RestCallBack<T> extends CallBack<T> {

    @Override
    public void onStart() {

    }

    @Override
    public abstract void onSuccess(T t);

    /**
     * 回调结束方法
     */
    @Override
    public void onCompleted() {

    }

    /**
     * 错误回调
     *
     * @param e 请求异常
     */
    @Override
    public void onError(ApiException e) {
        //自定义的服务器放行数据
        if (e.getCode() == 1010) {
            // Code 1010 becomes a success with null data, so implementations must handle null.
            onSuccess(null);
        } else {
            if (e.getCode() == ErrorCode.LOGIN_OUT_TIME) {
                // On login timeout, the subclass's onFailure runs before the BadToken event fires,
                // and the global interceptors are skipped.
                onFailure(e.getCode(), e.getMessage());
                EventCenter.fireEvent(new BadToken());
                return;
            }

            if (e.getCode() == 1009) {
                // Code 1009 replaces the server message with a fixed one and also bypasses the
                // interceptors.
                onFailure(e.getCode(), "无网络可用，请检查网络连接");
                return;
            }

            RestUtils.OnGlobalErrorInterceptors(e.getCode(), e.getMessage());
            onFailure(e.getCode(), e.getMessage());
        }
    }

    public abstract void onFailure(int code, String errorMsg);
}
