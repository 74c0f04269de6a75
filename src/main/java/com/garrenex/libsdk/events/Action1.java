/*
 * Callback that takes one argument of type T and returns nothing.
 */
package com.garrenex.libsdk.events;

public interface Action1<T> {
    void call(T t);
}
