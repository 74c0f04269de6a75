/*
 * Reads typed values from an Intent's extras or from a Bundle, and returns a default when a value
 * is absent or of the wrong type. Every getter goes through get, which returns null for a missing
 * bundle, a null key or an absent key, so a stored null and a missing key give the same default.
 * Some getters convert values: text parses to int and boolean, and any Number narrows or widens to
 * the requested primitive.
 */
package com.garrenex.libsdk.bases;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 页面参数读取:Intent的extras或Fragment的arguments,缺失或类型不符时返回默认值
 */
public class BundleData {

    private Bundle bundle;

    public BundleData(Intent intent) {
        // A null intent, or one without extras, leaves bundle null, so every getter returns its
        // default.
        this.bundle = intent == null ? null : intent.getExtras();
    }

    public BundleData(Bundle bundle) {
        this.bundle = bundle;
    }

    private Object get(String key) {
        if (bundle == null || key == null || !bundle.containsKey(key)) {
            return null;
        }
        return bundle.get(key);
    }

    /**
     * Strings as they are, other values as text.
     */
    public String getStringBundle(String key, String defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : String.valueOf(value);
    }

    public String getStringBundle(String key) {
        return getStringBundle(key, "");
    }

    /**
     * Any number (or numeric text) converts.
     */
    public int getIntBundle(String key, int defaultValue) {
        Object value = get(key);
        if (value instanceof Number) {
            // intValue truncates: a stored double 3.9 gives 3, and a long outside the int range
            // wraps.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // The text is trimmed first, so " 42 " gives 42, while "4.2" fails to parse and
                // gives the default.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public int getIntBundle(String key) {
        return getIntBundle(key, 0);
    }

    public boolean getBooleanBundle(String key, boolean defaultValue) {
        Object value = get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof String) {
            // parseBoolean gives true only for "true" in any letter case; any other text gives
            // false, not the default.
            return Boolean.parseBoolean(((String) value).trim());
        }
        return defaultValue;
    }

    public boolean getBooleanBundle(String key) {
        return getBooleanBundle(key, false);
    }

    public Object getObjectBundle(String key, Object defaultValue) {
        Object value = get(key);
        return value == null ? defaultValue : value;
    }

    public float getFloatBundle(String key, float defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).floatValue() : defaultValue;
    }

    public double getDoubleBundle(String key, double defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).doubleValue() : defaultValue;
    }

    public long getLongBundle(String key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public <T> T getSerializableBundle(String key, T defaultValue) {
        Object value = get(key);
        // The cast is unchecked, so only Serializable is tested, not T itself.
        return value instanceof Serializable ? (T) value : defaultValue;
    }

    public <T> T getParcelableBundle(String key, T defaultValue) {
        Object value = get(key);
        return value instanceof Parcelable ? (T) value : defaultValue;
    }

    /**
     * An empty array when missing.
     */
    public Parcelable[] getParcelableArrayBundle(String key) {
        Object value = get(key);
        return value instanceof Parcelable[] ? (Parcelable[]) value : new Parcelable[0];
    }

    /**
     * An empty list when missing.
     */
    public <T extends Parcelable> ArrayList<T> getParcelableArrayListBundle(String key) {
        Object value = get(key);
        // Only ArrayList is tested, not the type of its elements.
        return value instanceof ArrayList ? (ArrayList<T>) value : new ArrayList<T>();
    }
}
