/*
 * Adapts the EasyHttp download callback: the start and completion hooks are empty, and errors are
 * mapped to onSuccess or onFailure.
 */
package com.garrenex.ttschool.appcommon.network;

import com.zhouyou.http.exception.ApiException;

public abstract class DownloadProgressCallBack<T> extends com.zhouyou.http.callback.DownloadProgressCallBack<T> {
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
            // Code 1010 is reported as success with null data, so onSuccess must accept null.
            onSuccess(null);
        } else {
            // Unlike RestCallBack, this has no special case for 999 or 1009; every other code
            // passes through the global interceptors first.
            RestUtils.OnGlobalErrorInterceptors(e.getCode(), e.getMessage());
            onFailure(e.getCode(), e.getMessage());
        }
    }

    public abstract void onFailure(int code, String errorMsg);
}
