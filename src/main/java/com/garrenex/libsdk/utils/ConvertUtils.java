/*
 * Converts loose values into strings, numbers, joined text, string arrays, json arrays and
 * milliseconds, giving a default instead of throwing. All number getters go through toDecimal,
 * which turns a Boolean, a Number or trimmed text into a BigDecimal or null; each getter then
 * narrows that value, or returns its default when it is null.
 */
package com.garrenex.libsdk.utils;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * @Description 类型转换
 */
public class ConvertUtils {

    /**
     * null gives "", anything else its String.valueOf
     */
    public static String toString(Object value) {
        if (value == null) {
            return "";
        }
        return String.valueOf(value);
    }

    /**
     * Null means "not convertible", and callers then use their default.
     */
    private static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Boolean) {
            // true counts as 1 and false as 0.
            return ((Boolean) value) ? BigDecimal.ONE : BigDecimal.ZERO;
        }
        if (value instanceof Number) {
            try {
                // Goes through the text form, so 0.1f becomes exactly 0.1; NaN and infinite values
                // fail to parse and give null.
                return new BigDecimal(String.valueOf(value));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        // Other objects are read from their trimmed text: " 42 " gives 42, "1e3" gives 1000 and
        // "abc" gives null.
        String text = String.valueOf(value).trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Numbers and numeric text convert (decimals are cut off); anything else gives defaultValue.
     */
    public static int toInt(Object value, int defaultValue) {
        BigDecimal decimal = toDecimal(value);
        // intValue cuts toward zero, so "-3.9" gives -3; a value outside the int range keeps only
        // its low 32 bits, e.g. "3000000000" gives -1294967296.
        return decimal == null ? defaultValue : decimal.intValue();
    }

    public static int toInt(Object value) {
        return toInt(value, 0);
    }

    public static long toLong(Object value, long defaultValue) {
        BigDecimal decimal = toDecimal(value);
        // Same cutting toward zero as toInt, over the long range.
        return decimal == null ? defaultValue : decimal.longValue();
    }

    public static long toLong(Object value) {
        return toLong(value, 0L);
    }

    public static double toDouble(Object value, double defaultValue) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? defaultValue : decimal.doubleValue();
    }

    public static double toDouble(Object value) {
        return toDouble(value, 0D);
    }

    public static float toFloat(Object value, float defaultValue) {
        BigDecimal decimal = toDecimal(value);
        return decimal == null ? defaultValue : decimal.floatValue();
    }

    public static float toFloat(Object value) {
        return toFloat(value, 0F);
    }

    /**
     * Joins the non-null items with the separator, e.g. ["a","b"] and "," give "a,b".
     */
    public static String toJoin(Collection<?> items, String separator) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        // A null separator joins the items with nothing between them.
        String symbol = separator == null ? "" : separator;
        for (Object item : items) {
            if (item == null) {
                continue;
            }
            // The separator is added only once something has been written, so ["a", null, "b"]
            // with "," gives "a,b", while ["", "b"] gives "b".
            if (builder.length() > 0) {
                builder.append(symbol);
            }
            builder.append(item);
        }
        return builder.toString();
    }

    public static String toJoin(Object[] items, String separator) {
        if (items == null || items.length == 0) {
            return "";
        }
        return toJoin(java.util.Arrays.asList(items), separator);
    }

    public static String[] toArray(Collection<String> items) {
        if (items == null) {
            return new String[0];
        }
        // A null collection gives an empty array; otherwise items keep the collection's iteration
        // order.
        return items.toArray(new String[0]);
    }

    /**
     * Parses a json array text; null when it is empty or not an array.
     */
    public static JSONArray toJSONArray(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public static long toMilliseconds(long duration, TimeUnit timeUnit) {
        if (timeUnit == null) {
            // A null unit treats the duration as milliseconds already.
            return duration;
        }
        // toMillis clamps to Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
        return timeUnit.toMillis(duration);
    }
}
