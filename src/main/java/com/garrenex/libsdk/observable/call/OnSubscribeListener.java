/*
 * Producer whose next() gives the value; ObservableSet calls it once per task.
 */
package com.garrenex.libsdk.observable.call;

public interface OnSubscribeListener<R> {
    R next();
}
