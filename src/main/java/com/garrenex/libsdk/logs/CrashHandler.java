/*
 * Installs itself as the default uncaught exception handler, passes each uncaught throwable to the
 * subclass's onLogIntercept, and then to whichever default handler was set before init. init must
 * run before a crash for any of this to happen; the earlier handler is kept in a field so the
 * chain continues afterwards.
 */
package com.garrenex.libsdk.logs;

import android.content.Context;

/**
 * 未捕获异常处理:交给onLogIntercept(如写入日志文件),再交回之前的处理器
 */
public abstract class CrashHandler implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Becomes the default handler of every thread; the one set before is called after
     * onLogIntercept.
     */
    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would store this object as its own predecessor, and
        // uncaughtException would call itself without end.
        if (current != this) {
            defaultHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // A failure inside onLogIntercept is logged and swallowed, so the earlier handler still
        // gets the original exception.
        try {
            onLogIntercept(ex);
        } catch (Throwable throwable) {
            Logger.error(throwable);
        }
        // When no handler was set before init, handling ends after onLogIntercept.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    /**
     * 拦截异常信息(写日志等)
     */
    protected abstract void onLogIntercept(Throwable ex);
}
