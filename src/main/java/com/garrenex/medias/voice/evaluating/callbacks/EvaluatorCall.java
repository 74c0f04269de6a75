/*
 * Base for evaluator listeners that carry a caller-supplied object in object, for subclasses to
 * use in their callbacks.
 */
package com.garrenex.medias.voice.evaluating.callbacks;

import com.iflytek.cloud.EvaluatorListener;

/**
 * 评测回调,携带调用方的参数对象
 */
public abstract class EvaluatorCall<T> implements EvaluatorListener {

    protected T object;

    public EvaluatorCall(T object) {
        this.object = object;
    }
}
