/*
 * Rest calls this once when its request finishes, whether it succeeded or not.
 */
package com.garrenex.ttschool.appcommon.network;

public abstract class RestCompleteListener<T> {
    public abstract void onCompleted(Rest<T> rest);
}
