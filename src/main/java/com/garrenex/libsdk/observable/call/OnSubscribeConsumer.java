/*
 * Base callback whose two-argument onSubscribe does nothing unless overridden.
 */
package com.garrenex.libsdk.observable.call;

public class OnSubscribeConsumer<T,T1> {

    public void onSubscribe(T t, T1 t1) throws Exception {
    }
}
