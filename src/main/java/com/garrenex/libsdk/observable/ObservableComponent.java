/*
 * Base for one-off background jobs: a subclass overrides subscribeWith to compute a result on a
 * worker thread and nextWith to receive it on the main thread. build uses the io scheduler, and
 * internalBuild accepts any scheduler. The same params array reaches both methods, and a failing
 * subscribeWith still ends in nextWith, with a null result.
 */
package com.garrenex.libsdk.observable;

import com.garrenex.libsdk.logs.Logger;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 异步组件:subscribeWith在工作线程执行,其结果交给主线程的nextWith
 *
 * @param <R> subscribeWith的结果类型
 * @param <P> 参数类型
 */
public class ObservableComponent<R, P> {

    /**
     * Stored for callers and subclasses; build and internalBuild never read it.
     */
    private Object extras;

    public Object getExtras() {
        return extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    /**
     * 工作线程执行
     */
    protected R subscribeWith(P... params) throws Exception {
        // Default result is null, so nextWith gets null unless this is overridden.
        return null;
    }

    /**
     * 主线程回调subscribeWith的结果(可为null)
     */
    protected void nextWith(R r, P... params) {
    }

    /**
     * Runs subscribeWith(params) on the io scheduler, then nextWith on the main thread.
     */
    public void build(P... params) {
        internalBuild(Schedulers.io(), params);
    }

    /**
     * Runs subscribeWith(params) on the given scheduler, then nextWith on the main thread.
     */
    public void internalBuild(Scheduler scheduler, final P... params) {
        // scheduleDirect runs the job once and no handle to it is kept here.
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    // nextWith is posted only after subscribeWith returns, so it never sees a
                    // half-computed result.
                    final R result = subscribeWith(params);
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            nextWith(result, params);
                        }
                    });
                } catch (Throwable throwable) {
                    // Any throwable is logged and nextWith still runs with null, so a null result
                    // can mean either a failure or a real null.
                    Logger.error(throwable);
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            nextWith(null, params);
                        }
                    });
                }
            }
        });
    }
}
