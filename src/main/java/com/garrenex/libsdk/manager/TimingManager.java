/*
 * Runs a runnable on the calling thread and logs its wall-clock duration in milliseconds; a null
 * runnable is ignored.
 */
package com.garrenex.libsdk.manager;

import com.garrenex.libsdk.logs.Logger;

public class TimingManager {

    public static void executionTimeStatistics(Runnable runnable) {

        if (runnable == null) return;

        long ls = System.currentTimeMillis();

        runnable.run();

        Logger.info(String.format("执行时间：%sms", System.currentTimeMillis() - ls));
    }
}
