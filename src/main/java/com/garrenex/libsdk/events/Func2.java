package com.garrenex.libsdk.events;

/**
 * R is the result type, T1 and T2 the argument types.
 */
public interface Func2<R, T1, T2> {
    R call(T1 t1, T2 t2);
}
