/*
 * Runs subscribed tasks one at a time. Each task starts the next only when it calls its own
 * onPerformResult, so a task may finish asynchronously. Tasks are keyed by subscription order in a
 * LinkedHashMap, and pos holds the current key. Each finished task is removed, and once the map is
 * empty the final OnTaskPerformResult receives response and carryData. Tasks are inner classes, so
 * they read the chain's shared carryData and response directly.
 */
package com.garrenex.libsdk.tasks;

import com.garrenex.libsdk.utils.ObjectJudge;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * @description: 链路式回调，异步回调请求
 */
public class ChainCallTasks {

    private Map<Integer, TaskEntryRunnable> tasks = new LinkedHashMap<>();

    private int pos = 0;//当前执行

    /**
     * 可用于链路传递数据
     */
    private Object carryData;

    public ChainCallTasks setCarryData(Object carryData) {
        this.carryData = carryData;
        return this;
    }

    //执行结果
    private Object response;

    //全部执行后需要回调的结果
    private OnTaskPerformResult performResult;

    /**
     * 调用任务，当调用后任务会自动进入到数组中进行回调
     */
    public ChainCallTasks subscribe(TaskEntryRunnable runnable) {
        if (runnable == null) return this;
        // The key is the current size, so the third subscribe gets key 2; perform looks tasks up
        // by this key rather than iterating.
        tasks.put(tasks.size(),runnable);
        return this;
    }

    /**
     * @param result 最后结果回调
     */
    public <T, T1> ChainCallTasks setOnTaskPerformResult(OnTaskPerformResult<T, T1> result) {
        this.performResult = result;
        return this;
    }

    /**
     * @param response 初始response
     */
    public <T> ChainCallTasks setResponse(T response) {
        this.response = response;
        return this;
    }

    /**
     * 开始执行，需已设置response、结果回调且有任务
     */
    public void commit() {
        // Response, final callback and at least one task are all required; if any is missing,
        // commit silently does nothing.
        if (this.response == null || this.performResult == null || ObjectJudge.isNullOrEmpty(this.tasks)) return;
        this.pos = 0;
        perform(pos);
    }

    private boolean perform(int index) {
        TaskEntryRunnable runnable = tasks.get(index);
        // When no task is stored at this key, pos is advanced and the next key is tried, keeping
        // the shared counter in step with the index.
        if (runnable == null) {
            if (tasks.containsKey(index)) tasks.remove(index);
            perform(++pos);
            return false;
        }
        // run only starts the task; the chain moves on when that task calls onPerformResult.
        runnable.run();
        return true;
    }

    /**
     * 用于链式调用
     *
     * @param <T>  来自上个调度方法结果onPerformResult(T var1,Object o)
     * @param <T1> 需要在调度方法传递的额外参数值
     * @param <T2> 链路传递数据carryData的类型
     * @param <T3> response的类型
     */
    public abstract class TaskEntryRunnable<T, T1, T2, T3> implements Runnable, OnTaskPerformResult<T, Object> {

        private String propertyName;

        public TaskEntryRunnable setPropertyName(String propertyName) {
            this.propertyName = propertyName;
            return this;
        }

        //当前线程需要使用的参数
        private T1 param1;

        public T1 getParam1() {
            return param1;
        }

        public TaskEntryRunnable setParam1(T1 param1) {
            this.param1 = param1;
            return this;
        }

        public T2 getCarryData() {
            // The cast is unchecked, so a wrong T2 fails with ClassCastException where the caller
            // uses the value.
            return (T2) carryData;
        }

        public T3 getResponse() {
            return (T3) response;
        }

        //上个返回的结果值
        @Override
        public void onPerformResult(T result, Object resultExtra) {
            // With three tasks, the first callback removes key 0 and runs key 1; after the third
            // callback the map is empty and performResult fires.
            if (tasks.containsKey(pos)) {
                tasks.remove(pos);
            }
            if (ObjectJudge.isNullOrEmpty(tasks)) {
                if (performResult != null) performResult.onPerformResult(response, carryData);
            } else {
                ++pos;
                perform(pos);
            }
        }
    }
}
