/*
 * Two lifecycle hooks, onCreate and onStop, for a component to implement.
 */
package com.garrenex.componentlib.application;

public interface IApplicationLike {
    void onCreate();
    void onStop();
}
