package com.garrenex.libsdk.tasks;

/**
 * @description: 调用结果
 */
public interface OnTaskPerformResult<T, T1> {

    /**
     * @param response 请求回调的值
     * @param extras   额外的数据
     */
    void onPerformResult(T response, T1 extras);
}
