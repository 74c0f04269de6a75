/*
 * Wraps android.util.Log with a KD_ tag prefix, a length cap on tags and a global DEBUG switch.
 * Every level method funnels into log, which prefixes the tag through makeLogTag, joins the
 * messages and any stack trace, and writes through Log.println only while DEBUG is true.
 */
package com.garrenex.ttschool.exoplayer.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    /**
     * Public and mutable: setting it to false silences every method here, including
     * printStackTrace.
     */
    public static boolean DEBUG = true;

    private static final String LOG_PREFIX = "KD_";

    private static final int LOG_PREFIX_LENGTH = LOG_PREFIX.length();

    private static final int MAX_LOG_TAG_LENGTH = 23;

    public static String makeLogTag(String str) {
        // Names longer than 20 characters are cut to their first 19, so a 25-character name
        // becomes KD_ plus 19 characters, 22 in all, while a 20-character name is kept whole for
        // 23; a null name becomes KD_null through string concatenation.
        if (str != null && str.length() > MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH) {
            return LOG_PREFIX + str.substring(0, MAX_LOG_TAG_LENGTH - LOG_PREFIX_LENGTH - 1);
        }
        return LOG_PREFIX + str;

    }

    /**
     * WARNING: Don't use this when obfuscating class names with Proguard!
     */
    public static String makeLogTag(Class cls) {
        return makeLogTag(cls.getSimpleName());
    }

    public static void v(String tag, Object... msg) {
        log(tag, Log.VERBOSE, null, msg);
    }

    public static void d(String tag, Object... msg) {
        log(tag, Log.DEBUG, null, msg);
    }

    public static void i(String tag, Object... msg) {
        log(tag, Log.INFO, null, msg);
    }

    public static void w(String tag, Object... msg) {
        log(tag, Log.WARN, null, msg);
    }

    public static void w(String tag, Throwable t, Object... msg) {
        log(tag, Log.WARN, t, msg);
    }

    public static void e(String tag, Object... msg) {
        log(tag, Log.ERROR, null, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        log(tag, Log.ERROR, t, msg);
    }

    public static void e(String tag, Throwable t, Object... msg) {
        log(tag, Log.ERROR, t, msg);
    }


    public static void printStackTrace(Throwable t) {
        printStackTrace("Exception", t);
    }

    public static void printStackTrace(String tag, Throwable t) {
        // A null throwable logs nothing; otherwise its message and stack trace are logged at error
        // level under the given tag.
        if (t == null) {
            return;
        }
        if (DEBUG) {
            e(tag, t.getMessage(), t);
        }
    }

    public static void log(String tag, int level, Throwable t, Object... msg) {
        if (!DEBUG) return;
        tag = makeLogTag(tag);

        String message;

        // A single message with no throwable is logged as it is; otherwise each message is
        // followed by a newline, and any stack trace comes after one more newline.
        if (t == null && msg != null && msg.length == 1) {
            message = String.valueOf(msg[0]);
        } else {

            StringBuilder sb = new StringBuilder();
            if (msg != null) {
                for (Object str : msg) {
                    sb.append(str);
                    sb.append("\n");
                }
            }

            if (t != null) {
                sb.append("\n").append(Log.getStackTraceString(t));
            }
            message = sb.toString();
        }

        if (DEBUG) {
            Log.println(level, tag, message);
        }
    }
}
