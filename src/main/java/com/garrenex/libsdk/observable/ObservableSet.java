/*
 * Runs a producer callback once on the RxJava io scheduler and hands its result to a consumer on
 * the Android main thread. The producer's value is emitted, then the stream completes. Each task's
 * observer is kept in one CompositeDisposable shared by the instance, and the observer's end
 * callbacks remove it again.
 */
package com.garrenex.libsdk.observable;

import com.garrenex.libsdk.observable.call.OnDisposableListener;
import com.garrenex.libsdk.observable.call.OnSubscribeListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ObservableSet {

    /**
     * Shared by every task this instance starts; an observer is added after subscribing and
     * removed when it errors or completes.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * 执行异步操作,并且继续回调onNext
     **/
    public <R> void buildEasyTask(final OnSubscribeListener<R> source,
                                  final OnDisposableListener<R> nextCall) {
        // Without a consumer no task starts, so the producer is never called.
        if (nextCall == null) {
            return;
        }
        Observable observable = Observable.create(new ObservableOnSubscribe<R>() {
            @Override
            public void subscribe(ObservableEmitter<R> e) throws Exception {
                // With a null source the stream only completes and accept never runs. A null
                // result is rejected by RxJava 2's emitter as an error, not delivered.
                if (source != null) {
                    e.onNext(source.next());
                }
                e.onComplete();
            }
        });
        DisposableSimpleObserver observer = new DisposableSimpleObserver<R>() {
            @Override
            public void onNext(R result) {
                if (nextCall == null) {
                    return;
                }
                nextCall.accept(result);
            }

            @Override
            public void onError(Throwable e) {
                // A producer exception or null result ends here, so the consumer gets no call and
                // the observer just leaves the composite.
                mCompositeDisposable.remove(this);
            }

            @Override
            public void onComplete() {
                mCompositeDisposable.remove(this);
            }
        };
        // subscribeOn puts next() on an io thread, and observeOn puts onNext and the end callbacks
        // on the main thread.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
        // The observer is kept so the composite can dispose it with the other tasks until it ends;
        // an ended one leaves the composite.
        mCompositeDisposable.add(observer);
    }
}
