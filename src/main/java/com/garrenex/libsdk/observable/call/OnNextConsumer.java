/*
 * Abstract callback taking two typed values plus an array of extras.
 */
package com.garrenex.libsdk.observable.call;

public abstract class OnNextConsumer<T, T1> {
    public abstract void accept(T t, T1 t1, Object[] extras) ;
}
