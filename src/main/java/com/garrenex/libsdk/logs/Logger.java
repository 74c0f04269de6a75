/*
 * Sends messages to android.util.Log under one fixed tag at info, warning or error level, and
 * throwables as text built by CrashUtils.getCrashInfo.
 */
package com.garrenex.libsdk.logs;

import android.util.Log;

/**
 * 日志输出(android.util.Log)
 */
public class Logger {

    private static final String TAG = "Logger";

    public static void info(String message) {
        // String.valueOf turns a null message into the text "null".
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * The texts are joined with spaces, e.g. warn("rxlog:", info).
     */
    public static void warn(String message, Object... args) {
        // Each argument is appended after a space, e.g. warn("rxlog:", 3, null) logs "rxlog: 3
        // null".
        StringBuilder builder = new StringBuilder(String.valueOf(message));
        // args is null only when a caller passes an explicit null array; then only the message is
        // logged.
        if (args != null) {
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
        }
        Log.w(TAG, builder.toString());
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, CrashUtils.getCrashInfo(throwable));
    }
}
