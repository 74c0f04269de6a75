/*
 * A thin wrapper over android.util.Log; String.valueOf makes a null message print as the text
 * null.
 */
package com.garrenex.ttschool.common.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class MLog {

    private static final String DEFAULT_TAG = "TTSchool";

    /**
     * 以默认标签输出一条信息
     */
    public MLog(String msg) {
        // Creating an MLog only logs the message at info level under TTSchool; the object holds
        // nothing.
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
