/*
 * Plain holder for one cached logic entry, made of a key, its string value and the owning user id,
 * which LogicDataItemDao reads and writes column by column.
 */
package com.garrenex.storage.beans;

/**
 * 逻辑数据缓存项(表rx_logic_data_cache_list, key为主键)
 */
public class LogicDataItem {
    /**
     * 缓存键
     */
    private String key;
    /**
     * 缓存值
     */
    private String value;
    /**
     * 所属用户
     */
    private String userId;

    /**
     * LogicDataItemDao.readEntity builds rows through this constructor. Any argument may be null,
     * but an item with a null key cannot be inserted.
     */
    public LogicDataItem(String key, String value, String userId) {
        this.key = key;
        this.value = value;
        this.userId = userId;
    }

    public LogicDataItem() {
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

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
