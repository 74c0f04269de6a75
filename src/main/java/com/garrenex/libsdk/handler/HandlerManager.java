/*
 * A lazily created singleton that wraps one Handler on the main looper. post and postDelayed wrap
 * a varargs task and its arguments in a Runnable, so the task runs later on the main thread.
 */
package com.garrenex.libsdk.handler;

import android.os.Handler;
import android.os.Looper;

import com.garrenex.libsdk.events.RunnableParamsN;

/**
 * 主线程Handler:把带参数的任务投递到主线程执行
 */
public class HandlerManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile HandlerManager handlerManager;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private HandlerManager() {
    }

    public static HandlerManager getInstance() {
        if (handlerManager == null) {
            synchronized (HandlerManager.class) {
                if (handlerManager == null) {
                    handlerManager = new HandlerManager();
                }
            }
        }
        return handlerManager;
    }

    /**
     * Runs runnable.run(params) on the main thread; a null runnable is ignored.
     */
    @SafeVarargs
    public final <T> void post(final RunnableParamsN<T> runnable, final T... params) {
        if (runnable == null) {
            return;
        }
        // The task is always queued, even from the main thread, so it runs after the caller
        // returns and never inline.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The params array is kept by reference, so changes made to it before the task
                // runs are seen by the task.
                runnable.run(params);
            }
        });
    }

    /**
     * Like post, after delayMillis milliseconds.
     */
    @SafeVarargs
    public final <T> void postDelayed(final RunnableParamsN<T> runnable, long delayMillis, final T... params) {
        if (runnable == null) {
            return;
        }
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                runnable.run(params);
            }
        }, delayMillis);
    }
}
