/*
 * Process-wide key-value cache held by a lazily created singleton, with two separate maps. One map
 * keeps strong references; the other wraps values in SoftReference so the collector may reclaim
 * them under memory pressure. set and get touch only the strong map, setSoftCache and getSoftCache
 * only the soft one, and remove clears a key from both. Every keyed method ignores a null or empty
 * key.
 */
package com.garrenex.storage;

import android.text.TextUtils;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 内存缓存: 进程内的键值缓存; 软缓存中的值在内存紧张时可被回收
 */
public class MemoryCache {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile MemoryCache memoryCache;

    private final ConcurrentHashMap<String, Object> cacheMap = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, SoftReference<Object>> softCacheMap = new ConcurrentHashMap<>();

    private MemoryCache() {
    }

    public static MemoryCache getInstance() {
        if (memoryCache == null) {
            synchronized (MemoryCache.class) {
                if (memoryCache == null) {
                    memoryCache = new MemoryCache();
                }
            }
        }
        return memoryCache;
    }

    /**
     * A null value removes the key.
     */
    public void set(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            cacheMap.remove(key);
        } else {
            cacheMap.put(key, value);
        }
    }

    public Object get(String key) {
        return TextUtils.isEmpty(key) ? null : cacheMap.get(key);
    }

    public void setSoftCache(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (value == null) {
            softCacheMap.remove(key);
        } else {
            // After reclamation, the entry stays in the map with an empty reference until it is
            // replaced or removed, and getSoftCache returns null for it.
            softCacheMap.put(key, new SoftReference<>(value));
        }
    }

    /**
     * Null when the key is missing or its value has been reclaimed.
     */
    public Object getSoftCache(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        SoftReference<Object> reference = softCacheMap.get(key);
        return reference == null ? null : reference.get();
    }

    /**
     * Removes the key from both the plain and the soft cache.
     */
    public void remove(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        cacheMap.remove(key);
        softCacheMap.remove(key);
    }
}
