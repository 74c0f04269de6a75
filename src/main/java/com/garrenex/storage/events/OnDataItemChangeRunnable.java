/*
 * A callback pair: run returns null unless overridden, and onDataItemChange must be implemented.
 */
package com.garrenex.storage.events;

public abstract class OnDataItemChangeRunnable<R, D, T> {

    public R run(D d) { return null; }


    public abstract void onDataItemChange(T dataItems);
}
