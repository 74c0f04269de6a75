/*
 * Single-method callback that receives one value of type NextParam.
 */
package com.garrenex.libsdk.observable.call;

public interface OnObservableComplete<NextParam> {
    void onComplete(NextParam nextParam);
}
