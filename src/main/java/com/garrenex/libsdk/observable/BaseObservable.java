/*
 * Gives subclasses one helper that runs a piece of work off the main thread and then reports back
 * on it. buildSubscribe wraps the subscribe callback in a one-item Observable on the io scheduler;
 * its single true item, emitted only after the work returns, drives next and then complete on the
 * main thread. A throwable from the work goes to the error callback, or to Logger when none is
 * given. The shorter overload passes a null second argument and leaves out complete and extras.
 */
package com.garrenex.libsdk.observable;

import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.observable.call.OnNextConsumer;
import com.garrenex.libsdk.observable.call.OnObservableComplete;
import com.garrenex.libsdk.observable.call.OnSubscribeConsumer;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 异步任务基类:subscribe在io线程执行,next/error/complete回到主线程
 */
public class BaseObservable {

    /**
     * Runs subscribe.onSubscribe(t, t1) on the io scheduler; then, on the main thread,
     * next.accept(t, t1, extras) and complete.onComplete(t1), or error.accept(throwable) when it
     * threw. Null callbacks are skipped.
     */
    protected <T, T1> void buildSubscribe(final T t,
                                          final T1 t1,
                                          final OnSubscribeConsumer<T, T1> subscribe,
                                          final OnNextConsumer<T, T1> next,
                                          final Consumer<Throwable> error,
                                          final OnObservableComplete<T1> complete,
                                          final Object... extras) {
        Observable<Boolean> observable = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // With a null subscribe callback the item is still emitted, so next and complete
                // run anyway.
                if (subscribe != null) {
                    subscribe.onSubscribe(t, t1);
                }
                // Reached only when onSubscribe returned normally; if it throws, RxJava's create
                // passes the exception to the error consumer instead.
                emitter.onNext(true);
                emitter.onComplete();
            }
        });
        // Nothing keeps the subscription, so an ended task holds no callback.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Under RxJava 2, an exception thrown here or in complete is passed to the
                        // error consumer below, and a complete that has not yet run is skipped.
                        if (next != null) {
                            next.accept(t, t1, extras);
                        }
                        if (complete != null) {
                            complete.onComplete(t1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (error != null) {
                            error.accept(throwable);
                        } else {
                            // With no error callback the failure is logged here rather than left
                            // unhandled.
                            Logger.error(throwable);
                        }
                    }
                });
    }

    protected <T> void buildSubscribe(final T t,
                                      final OnSubscribeConsumer<T, Object> subscribe,
                                      final OnNextConsumer<T, Object> next,
                                      final Consumer<Throwable> error) {
        // The second argument is null, so subscribe and next receive null for it; there are no
        // extras and no complete callback.
        buildSubscribe(t, null, subscribe, next, error, null);
    }
}
