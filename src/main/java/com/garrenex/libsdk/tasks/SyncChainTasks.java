/*
 * Runs added OnChainRunnable units in order on the calling thread, feeding each unit's return
 * value to the next as input and the same extras to all. Every unit is wrapped in start and
 * finish. If run throws, that unit's finish is still called and the chain stops. The list is
 * cleared after build, so a second build without new addChain calls does nothing.
 */
package com.garrenex.libsdk.tasks;

import com.garrenex.libsdk.events.OnChainRunnable;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * @description: 类似于Rxjava的同步链式调用
 */
public class SyncChainTasks {

    private LinkedList<OnChainRunnable> tasks = new LinkedList<>();

    private Object extras;

    public Object getExtras() {
        return extras;
    }

    private SyncChainTasks() {
    }

    public static SyncChainTasks getInstance() {
        // Each call returns a new, unshared instance.
        return new SyncChainTasks();
    }

    /**
     * 加入调度队列
     */
    public <T extends OnChainRunnable> SyncChainTasks addChain(T r) {
        if (r == null) return this;
        tasks.add(r);
        return this;
    }

    /**
     * @param extras 执行链式请求，可通过getExtras()获取extras参数信息
     */
    public <T> void build(T o, Object extras) {
        this.extras = extras;
        Iterator<OnChainRunnable> it = tasks.iterator();
        if (!it.hasNext()) return;
        Object object = null;
        OnChainRunnable first = tasks.getFirst();
        first.start();
        try {
            object = first.run(o, extras);
        } catch (Exception e) {
            first.finish();
            tasks.clear();
            return;
        }
        first.finish();
        // The first unit received the initial o; this next() skips past it so the loop starts at
        // the second unit.
        it.next();
        while (it.hasNext()) {
            OnChainRunnable unit = it.next();
            unit.start();
            try {
                object = unit.run(object, extras);
            } catch (Exception e) {
                unit.finish();
                break;
            }
            unit.finish();
        }
        tasks.clear();
    }
}
