/*
 * Persistent key-value row for cached data, holding a string key and a string value. It is filled
 * either by the two-argument constructor or by the no-argument constructor plus setters.
 */
package com.garrenex.storage.beans;

/**
 * 数据缓存项(表rx_cache_data, key为主键)
 */
public class CacheDataItem {
    /**
     * 缓存键
     */
    private String key;
    /**
     * 缓存值
     */
    private String value;

    public CacheDataItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public CacheDataItem() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
