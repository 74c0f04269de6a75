package com.garrenex.libsdk.events;

/**
 * 同步链式调用单元(SyncChainTasks)
 *
 * @param <R> 本单元返回给下一单元的值
 * @param <T> 上一单元返回的值(首个单元为build传入的对象)
 */
public abstract class OnChainRunnable<R, T> {

    public void start() {
    }

    public abstract R run(T t, Object extras) throws Exception;

    public void finish() {
    }
}
