package com.garrenex.nets.events;

import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;

/**
 * 请求回调：成功、失败与完成(无论成功与否最后回调)；extras 为订阅者上附加的参数
 */
public abstract class OnSuccessfulListener<T> {

    /**
     * 成功回调
     *
     * @param t        解析后的数据
     * @param dataType 数据来源(网络或缓存)
     * @param extras   附加参数
     */
    public abstract void onSuccessful(T t, DataType dataType, Object... extras);

    /**
     * 失败回调，t 为能解析出的服务端数据，否则为 null；默认转给 onError(errorType, extras)
     */
    public void onError(T t, ErrorType errorType, Object... extras) {
        onError(errorType, extras);
    }

    public void onError(ErrorType errorType, Object... extras) {

    }

    /**
     * 完成回调
     */
    public void onCompleted(Object... extras) {

    }
}
