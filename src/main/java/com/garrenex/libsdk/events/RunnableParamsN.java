/*
 * Task that takes any number of arguments of one type T, as varargs.
 */
package com.garrenex.libsdk.events;

public interface RunnableParamsN<T> {
    void run(T... params);
}
