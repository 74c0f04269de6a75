/*
 * Row for one cached configuration entry: its key, current value, the value it replaced, and an
 * integer state. The state holds an enum ordinal, so reordering those constants would change the
 * meaning of stored rows.
 */
package com.garrenex.storage.beans;

/**
 * 配置项缓存(表rx_config_cache_list, key为主键)
 */
public class ConfigCacheItem {
    /**
     * 配置键
     */
    private String key;
    /**
     * 当前值
     */
    private String value;
    /**
     * 上一次的值
     */
    private String oldValue;
    /**
     * 状态(ConfiguresCache.ConfigDataState的序号)
     */
    private int state;

    /**
     * Takes all four values at once, while the no-argument form leaves the strings null and state
     * 0.
     */
    public ConfigCacheItem(String key, String value, String oldValue, int state) {
        this.key = key;
        this.value = value;
        this.oldValue = oldValue;
        this.state = state;
    }

    public ConfigCacheItem() {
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

    public String getOldValue() {
        return this.oldValue;
    }

    public void setOldValue(String oldValue) {
        this.oldValue = oldValue;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
