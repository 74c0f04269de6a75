/*
 * An RxJava observer base whose error and completion callbacks do nothing, so subclasses need only
 * onNext.
 */
package com.garrenex.libsdk.observable;

import io.reactivex.observers.DisposableObserver;

/**
 * rx观察者,默认忽略错误与完成回调
 **/
public abstract class DisposableSimpleObserver<T> extends DisposableObserver<T> {
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
