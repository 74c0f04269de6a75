package com.garrenex.libsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.garrenex.libsdk.logs.Logger;

import java.util.HashSet;
import java.util.Set;

/**
 * 缓存工具
 */
public class SharedPrefUtils {

    /**
     * 获取SharedPreferences
     *
     * @param context 需要获取缓存的applicationContext
     * @return SharedPreferences
     */
    private static SharedPreferences getSharedPref(Context context) {
        // Every method here reads and writes the one default preferences file of the app, so all
        // keys share that namespace.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 是否包含存储数据
     *
     * @param context 需要获取缓存的applicationContext
     * @param key     存在的键
     * @return 是否包含存在的key
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = getSharedPref(context);
        if (sp == null) {
            // Without preferences, the key is reported as absent.
            return false;
        }
        return sp.contains(key);
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的applicationContext
     * @param key     存贮的键
     * @param value   要存储的值
     * @return 返回的数据
     */
    private static SharedPreferences.Editor setBasePrefInt(Context context, String key, int value) {
        // Returns an editor holding the pending put, and nothing is saved until the caller commits
        // or applies it. Null means no preferences were available.
        SharedPreferences sp = getSharedPref(context);
        if (sp == null) {
            return null;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        return editor;
    }

    /**
     * 移除key的value
     *
     * @param context context 需要获取缓存的applicationContext
     * @param key     存在的键
     */
    public static void remove(Context context, String key) {
        try {
            // A null context or an empty key is ignored silently. Any exception below is logged,
            // not rethrown.
            if (context == null || TextUtils.isEmpty(key)) {
                return;
            }
            SharedPreferences sp = getSharedPref(context);
            if (sp == null) {
                return;
            }
            SharedPreferences.Editor editor = sp.edit();
            synchronized (editor) {
                editor.remove(key);
                // commit writes to disk before returning, but its success result is not passed
                // back to the caller.
                editor.commit();
            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     * @return 是否执行成功
     */
    public static boolean setPrefInt(Context context, String key, int value) {
        // commit blocks until the write finishes and reports whether it succeeded. False is also
        // returned when no preferences were available.
        SharedPreferences.Editor editor = setBasePrefInt(context, key, value);
        if (editor == null) {
            return false;
        }
        synchronized (editor) {
            return editor.commit();
        }
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    public static void setPrefIntApply(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, with no success
        // result.
        SharedPreferences sp = getSharedPref(context);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt(key, value);
            editor.apply();
        }
    }

    /**
     * 获取缓存数据
     *
     * @param context      需要获取缓存的context
     * @param key          放入时的key
     * @param defaultValue key「放入/不存在」时的默认值
     * @return 存入的value值
     */
    public static int getPrefInt(Context context, String key, int defaultValue) {
        SharedPreferences sp = getSharedPref(context);
        // The contains check returns defaultValue for a missing key. A key stored with another
        // type makes getInt throw ClassCastException, which is not caught here, and the other
        // getters behave the same way.
        if (sp != null && sp.contains(key)) {
            return sp.getInt(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取缓存数据
     *
     * @param context 需要获取缓存的context
     * @param key     放入时的key
     * @return 存入的value值
     */
    public static int getPrefInt(Context context, String key) {
        // A stored 0 and a missing key both read as 0, so use contains to tell them apart.
        return getPrefInt(context, key, 0);
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    private static SharedPreferences.Editor setBasePrefDouble(Context context, String key,
                                                              double value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp == null) {
            return null;
        }
        SharedPreferences.Editor editor = sp.edit();
        // The value is kept as the long of its bits, so it reads back exactly.
        editor.putLong(key, Double.doubleToRawLongBits(value));
        return editor;
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     * @return 是否执行成功
     */
    public static boolean setPrefDouble(Context context, String key, double value) {
        SharedPreferences.Editor editor = setBasePrefDouble(context, key, value);
        if (editor == null) {
            return false;
        }
        synchronized (editor) {
            return editor.commit();
        }
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    public static void setPrefDoubleApply(Context context, String key, double value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putFloat(key, (float) value);
            editor.apply();
        }
    }

    /**
     * 获取缓存数据
     *
     * @param context      需要获取缓存的context
     * @param key          放入时的key
     * @param defaultValue key「放入/不存在」时的默认值
     * @return 存入的value值
     */
    public static double getPrefDouble(Context context, String key, double defaultValue) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null && sp.contains(key)) {
            return Double.longBitsToDouble(sp.getLong(key, Double.doubleToRawLongBits(defaultValue)));
        }
        return defaultValue;
    }

    /**
     * 获取缓存数据
     *
     * @param context 需要获取缓存的context
     * @param key     放入时的key
     * @return 存入的value值
     */
    public static double getPrefDouble(Context context, String key) {
        return getPrefDouble(context, key, 0d);
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    private static SharedPreferences.Editor setBasePrefLong(Context context, String key,
                                                            long value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp == null) {
            return null;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        return editor;
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     * @return 是否执行成功
     */
    public static boolean setPrefLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = setBasePrefLong(context, key, value);
        if (editor == null) {
            return false;
        }
        synchronized (editor) {
            return editor.commit();
        }
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    public static void setPrefLongApply(Context context, String key, long value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    /**
     * 获取缓存数据
     *
     * @param context      需要获取缓存的context
     * @param key          放入时的key
     * @param defaultValue key「放入/不存在」时的默认值
     * @return 存入的value值
     */
    public static long getPrefLong(Context context, String key, long defaultValue) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null && sp.contains(key)) {
            return sp.getLong(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取缓存数据，默认为0
     *
     * @param context 需要获取缓存的context
     * @param key     放入时的key
     * @return 存入的value值
     */
    public static long getPrefLong(Context context, String key) {
        return getPrefLong(context, key, 0l);
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的applicationContext
     * @param key     存贮的键
     * @param value   要存储的值
     * @return 返回sp，可继续添加
     */
    private static SharedPreferences.Editor setBasePrefString(Context context, String key,
                                                              String value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp == null) {
            return null;
        }
        SharedPreferences.Editor editor = sp.edit();
        // Passing null as value removes the key instead of storing it.
        editor.putString(key, value);
        return editor;
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     * @return 是否执行成功
     */
    public static boolean setPrefString(Context context, String key, String value) {
        SharedPreferences.Editor editor = setBasePrefString(context, key, value);
        if (editor == null) {
            return false;
        }
        synchronized (editor) {
            return editor.commit();
        }
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    public static void setPrefStringApply(Context context, String key, String value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * 获取缓存数据
     *
     * @param context      需要获取缓存的context
     * @param key          放入时的key
     * @param defaultValue key「放入/不存在」时的默认值
     * @return 存入的value值
     */
    public static String getPrefString(Context context, String key, String defaultValue) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null && sp.contains(key)) {
            return sp.getString(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取缓存数据
     *
     * @param context 需要获取缓存的context
     * @param key     放入时的key
     * @return 存入的value值
     */
    public static String getPrefString(Context context, String key) {
        // A missing key reads as an empty string, the same as a stored empty string.
        return getPrefString(context, key, "");
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    private static SharedPreferences.Editor setBasePrefBoolean(Context context, String key,
                                                               boolean value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp == null) {
            return null;
        }
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        return editor;
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     * @return 是否执行成功
     */
    public static boolean setPrefBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = setBasePrefBoolean(context, key, value);
        if (editor == null) {
            return false;
        }
        synchronized (editor) {
            return editor.commit();
        }
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    public static void setPrefBooleanApply(Context context, String key, boolean value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    /**
     * 获取缓存数据
     *
     * @param context      需要获取缓存的context
     * @param key          放入时的key
     * @param defaultValue key「放入/不存在」时的默认值
     * @return 存入的value值
     */
    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null && sp.contains(key)) {
            return sp.getBoolean(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取缓存数据
     *
     * @param context 需要获取缓存的context
     * @param key     放入时的key
     * @return 存入的value值
     */
    public static boolean getPrefBoolean(Context context, String key) {
        // A stored false and a missing key both read as false.
        return getPrefBoolean(context, key, false);
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    private static SharedPreferences.Editor setBasePrefValues(Context context, String key,
                                                              Set<String> value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp == null) {
            return null;
        }
        SharedPreferences.Editor editor = sp.edit();
        // Passing a null set removes the key instead of storing it.
        editor.putStringSet(key, value);
        return editor;
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     * @return 是否执行成功
     */
    public static boolean setPrefValues(Context context, String key, Set<String> value) {
        SharedPreferences.Editor editor = setBasePrefValues(context, key, value);
        if (editor == null) {
            return false;
        }
        synchronized (editor) {
            return editor.commit();
        }
    }

    /**
     * 设置缓存配置
     *
     * @param context 需要获取缓存的context
     * @param key     存贮的键
     * @param value   要存储的值
     */
    public static void setPrefValuesApply(Context context, String key, Set<String> value) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putStringSet(key, value);
            editor.apply();
        }
    }

    /**
     * 获取缓存数据
     *
     * @param context      需要获取缓存的context
     * @param key          放入时的key
     * @param defaultValue key「放入/不存在」时的默认值
     * @return 存入的value值
     */
    public static Set<String> getPrefValues(Context context, String key,
                                            Set<String> defaultValue) {
        SharedPreferences sp = getSharedPref(context);
        if (sp != null && sp.contains(key)) {
            // The returned set may be the instance the preferences hold, so copy it before
            // changing it.
            return sp.getStringSet(key, defaultValue);
        }
        return defaultValue;
    }

    /**
     * 获取缓存数据
     *
     * @param context 需要获取缓存的context
     * @param key     放入时的key
     * @return 存入的value值
     */
    public static Set<String> getPrefValues(Context context, String key) {
        // A new empty set is made on each call, so changing a returned default cannot affect later
        // calls.
        return getPrefValues(context, key, new HashSet<String>());
    }

}
