/*
 * Stateless yes/no checks on values: null-or-empty tests for strings, collections, maps, arrays
 * and JSONArray, tests for blank and json text, a main-thread test, membership by equals, and
 * loose truthiness. isMatch simply delegates to isContains.
 */
package com.garrenex.libsdk.utils;

import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * @Description 对象判断
 */
public class ObjectJudge {

    /**
     * Across these overloads a null or zero-length value is empty. A string of spaces is not,
     * unlike in isEmptyString.
     */
    public static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    public static boolean isNullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNullOrEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNullOrEmpty(byte[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNullOrEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNullOrEmpty(long[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isNullOrEmpty(JSONArray array) {
        return array == null || array.length() == 0;
    }

    /**
     * 任意一个为空(null或"")即返回true;不传值也为true
     */
    public static boolean isEmpty(String... values) {
        // A call with no arguments or with a null array counts as empty, so isEmpty() is true.
        if (values == null || values.length == 0) {
            return true;
        }
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * null、""或只含空白字符
     */
    public static boolean isEmptyString(String value) {
        // trim drops leading and trailing characters up to U+0020, so " \t\n" counts as blank.
        return value == null || value.trim().length() == 0;
    }

    /**
     * 是否为json对象或数组文本
     */
    public static boolean isJson(String json) {
        if (isEmptyString(json)) {
            return false;
        }
        String text = json.trim();
        try {
            // Only text whose first non-blank character is { or [ gets parsed. A bare number or a
            // quoted string gives false even though it is valid json.
            if (text.startsWith("{")) {
                // The parsed object is thrown away; only whether construction throws JSONException
                // matters.
                new JSONObject(text);
                return true;
            }
            if (text.startsWith("[")) {
                new JSONArray(text);
                return true;
            }
        } catch (JSONException e) {
            return false;
        }
        return false;
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper and so reads as not the main thread.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * target是否等于items中的某一项(equals)
     */
    @SafeVarargs
    public static <T> boolean isContains(T target, T... items) {
        // A null target never matches, even when items holds null.
        if (target == null || items == null) {
            return false;
        }
        for (T item : items) {
            // equals runs on target, so a null entry in items just fails to match.
            if (target.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * value是否与items中某一项相同(字符串比较)
     */
    public static boolean isMatch(String value, String[] items) {
        return isContains(value, items);
    }

    /**
     * true、"true"(忽略大小写)、"1"或非0数字为真
     */
    public static boolean isTrue(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof Boolean) {
            return (Boolean) obj;
        }
        if (obj instanceof Number) {
            // Any nonzero number counts: -1 and 0.5 are true, and 0.0 is false.
            return ((Number) obj).doubleValue() != 0;
        }
        String text = String.valueOf(obj).trim();
        if ("true".equalsIgnoreCase(text)) {
            return true;
        }
        // Only plain decimals reach parseDouble: "-2.5" gives true and "0.00" gives false, while
        // "+1", "1e3" or "yes" fall through to false.
        if (Pattern.matches("^-?\\d+(\\.\\d+)?$", text)) {
            return Double.parseDouble(text) != 0;
        }
        return false;
    }
}
