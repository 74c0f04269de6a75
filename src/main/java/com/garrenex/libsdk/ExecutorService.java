/*
 * Singleton that runs Runnables, creating a shared thread pool on first use. A task is run inline
 * when the caller is a non-main thread with a Looper. Otherwise, including main-thread callers and
 * threads without a Looper, it is submitted to the pool.
 */
package com.garrenex.libsdk;

import android.os.Looper;
import android.util.Log;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class ExecutorService {
    /**
     * AtomicReference lets concurrent first calls agree on a single pool.
     */
    private AtomicReference<java.util.concurrent.ExecutorService> mExecutorService = new AtomicReference<>();
    private static String TAG = ExecutorService.class.getSimpleName();

    private ExecutorService() {
    }

    public static ExecutorService getInstance() {
        return Holder.sInstance;
    }

    public void submit(Runnable runnable) {
        if (runnable == null) {
            Log.w(TAG, "runnable is null");
            return;
        }
        java.util.concurrent.ExecutorService executorService = mExecutorService.get();
        if (executorService == null) {
            // With an unbounded LinkedBlockingQueue, extra tasks queue instead of adding threads,
            // so the pool stays at 3 threads rather than growing to 5.
            ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 5,
                    1L, TimeUnit.MINUTES, new LinkedBlockingQueue<>(),
                    new LibThreadFactory("Cd-Factory-"), new ThreadPoolExecutor.CallerRunsPolicy());
            // Idle core threads also exit after one minute, so an unused pool holds no threads.
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            // If another thread installed a pool first, this one is discarded unused; the re-read
            // below makes every caller use the winning pool.
            mExecutorService.compareAndSet(null, threadPoolExecutor);
        }
        executorService = mExecutorService.get();
        //当前为子线程，即执行，不是则放到线程池执行
        Looper looper = Looper.myLooper();
        // Looper.myLooper() is null for threads without a Looper, so those tasks go to the pool
        // rather than running inline.
        if (looper != null) {
            if (looper.getThread() != Looper.getMainLooper().getThread()) {
                runnable.run();
                return;
            }
        }
        executorService.submit(runnable);
    }


    /**
     * Holder idiom: the instance is created lazily and thread-safely on the first getInstance
     * call.
     */
    private static class Holder {
        static ExecutorService sInstance = new ExecutorService();
    }


    /**
     * Threads get the prefix plus a running count and MAX_PRIORITY unless setPriority is called
     * before they are created.
     */
    public class LibThreadFactory implements ThreadFactory {

        private String namePrefix;
        private int priority = Thread.MAX_PRIORITY;
        AtomicInteger counter = new AtomicInteger(0);

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public LibThreadFactory(String namePrefix) {
            if (namePrefix == null) {
                throw new IllegalArgumentException("thread name prefix shouldn't be null");
            }
            this.namePrefix = namePrefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setPriority(priority);
            // The counter starts at 0 and increments first, giving Cd-Factory-1, Cd-Factory-2 and
            // so on.
            thread.setName(namePrefix + counter.incrementAndGet());
            return thread;
        }
    }
}
