/*
 * Provides typed put and get calls over the MemoryCache singleton, and is itself a lazily created
 * singleton. All types share one key space, so a key written as one type and read as another is
 * converted by ObjectJudge or ConvertUtils or falls back to a default. Missing keys read as false,
 * 0 or an empty string, and getValues then returns an empty map.
 */
package com.garrenex.storage;

import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;

import java.util.HashMap;

/**
 * 页面数据全局性变动触发缓存
 */
public class DerivedCache {



    /**
     * volatile keeps the double-checked locking in getInstance correct across threads.
     */
    private static volatile DerivedCache derivedCache;

    private DerivedCache() {
    }

    public static DerivedCache getInstance() {
        if (derivedCache == null) {
            synchronized (DerivedCache.class) {
                if (derivedCache == null) {
                    derivedCache = new DerivedCache();
                }
            }
        }
        return derivedCache;
    }

    public void clear(String key) {
        MemoryCache.getInstance().remove(key);
    }

    public void put(String key, boolean value) {
        MemoryCache.getInstance().set(key, value);
    }

    /**
     * defaultValue is used only when nothing is stored; any stored object is judged by
     * ObjectJudge.isTrue.
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        Object obj = MemoryCache.getInstance().get(key);
        if (null == obj) {
            return defaultValue;
        }
        return ObjectJudge.isTrue(obj);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public void put(String key, int value) {
        MemoryCache.getInstance().set(key, value);
    }

    /**
     * A missing key reads as 0, which cannot be told apart from a stored zero.
     */
    public int getInt(String key) {
        Object obj = MemoryCache.getInstance().get(key);
        if (null == obj) {
            return 0;
        }
        return ConvertUtils.toInt(obj);
    }

    public void put(String key, double value) {
        MemoryCache.getInstance().set(key, value);
    }

    public double getDouble(String key) {
        Object obj = MemoryCache.getInstance().get(key);
        if (null == obj) {
            return 0;
        }
        return ConvertUtils.toDouble(obj);
    }

    public void put(String key, long value) {
        MemoryCache.getInstance().set(key, value);
    }

    public long getLong(String key) {
        Object obj = MemoryCache.getInstance().get(key);
        if (null == obj) {
            return 0;
        }
        return ConvertUtils.toLong(obj);
    }

    public void put(String key, String value) {
        MemoryCache.getInstance().set(key, value);
    }

    /**
     * Only a stored String is returned; a number or boolean under the same key reads as an empty
     * string and is not converted.
     */
    public String getString(String key) {
        Object obj = MemoryCache.getInstance().get(key);
        if (null == obj) {
            return "";
        }
        if (obj instanceof String) {
            return String.valueOf(obj);
        }
        return "";
    }

    public void put(String key, MapEntryItem... value) {
        MemoryCache.getInstance().set(key, value);
    }

    /**
     * Builds a fresh map from a stored MapEntryItem array, keyed by each item's key; any other
     * stored type gives an empty map.
     */
    public <T> HashMap<String, T> getValues(String key) {
        HashMap<String, T> tempValue = new HashMap<>();
        Object obj = MemoryCache.getInstance().get(key);
        if (null == obj) {
            return tempValue;
        }
        if (obj instanceof MapEntryItem[]) {
            MapEntryItem[] entryItems = (MapEntryItem[]) obj;
            for (MapEntryItem entryItem : entryItems) {
                Object ino = entryItem.getValue();
                try {
                    // Erasure makes the cast to T unchecked, so a wrong element type fails only
                    // when the caller uses the value, not here.
                    tempValue.put(entryItem.getKey(), (T) ino);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return tempValue;
    }

    /**
     * Does the same as clear.
     */
    public void remove(String key) {
        MemoryCache.getInstance().remove(key);
    }
}
