/*
 * Cancellable handle for a request backed by an RxJava Disposable.
 */
package com.garrenex.ttschool.appcommon.network;

import com.zhouyou.http.EasyHttp;

import io.reactivex.disposables.Disposable;

public abstract class RestCancelable {

    public RestCancelable() {
    }

    public RestCancelable(Disposable disposable) {
        setDisposable(disposable);
    }

    private Disposable disposable;

    public void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    public void cancel() {
        // Cancels through EasyHttp only while the disposable is still active, then drops the
        // reference so later calls do nothing.
        if (disposable != null && !disposable.isDisposed()) {
            EasyHttp.cancelSubscription(disposable);
        }

        disposable = null;
    }
}
