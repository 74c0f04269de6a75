/*
 * Receives a task's result; ObservableSet calls it on the main thread.
 */
package com.garrenex.libsdk.observable.call;

/**
 * rx消灭监听
 **/
public interface OnDisposableListener<Result> {
    void accept(Result result);
}
