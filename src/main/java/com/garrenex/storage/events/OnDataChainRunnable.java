/*
 * A two-step callback: run maps the input to a result, and complete, which does nothing by
 * default, gets that result.
 */
package com.garrenex.storage.events;

public abstract class OnDataChainRunnable<R, T, Extra> {

    public abstract R run(T t);

    public void complete(R r, Extra extra) {

    }
}
