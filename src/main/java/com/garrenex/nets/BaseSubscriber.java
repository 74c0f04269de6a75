/*
 * Forwards success, error and completion calls to an optional listener, attaching the same extra
 * arguments to each call. Without a listener, every call does nothing.
 */
package com.garrenex.nets;

import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;

/**
 * 请求订阅者：将成功、失败与完成转给监听，并带上附加参数
 */
public class BaseSubscriber<T> {

    private BaseService service;
    private OnSuccessfulListener<T> onSuccessfulListener;
    /**
     * Starts empty, and setExtra turns a null array into an empty one, so listeners normally get
     * an array rather than null.
     */
    private Object[] extra = new Object[0];

    public BaseSubscriber(BaseService service) {
        this.service = service;
    }

    public void setOnSuccessfulListener(OnSuccessfulListener<T> onSuccessfulListener) {
        this.onSuccessfulListener = onSuccessfulListener;
    }

    /**
     * The varargs array is stored as passed; calling setExtra() with no arguments also leaves an
     * empty array.
     */
    public void setExtra(Object... extra) {
        this.extra = extra == null ? new Object[0] : extra;
    }

    public void onSuccess(T data, DataType dataType) {
        if (onSuccessfulListener != null) {
            onSuccessfulListener.onSuccessful(data, dataType, extra);
        }
    }

    public void onError(T data, ErrorType errorType) {
        if (onSuccessfulListener != null) {
            onSuccessfulListener.onError(data, errorType, extra);
        }
    }

    public void onCompleted() {
        if (onSuccessfulListener != null) {
            onSuccessfulListener.onCompleted(extra);
        }
    }
}
