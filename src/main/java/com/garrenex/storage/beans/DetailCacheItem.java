/*
 * Row for one cached response, addressed by cacheKey plus dataId, holding the cached text and its
 * timing fields. BaseRequest.getCacheItem finds a row by cacheKey and dataId and drops it when
 * value is null or effective is not after now. cacheDealWith compares the time since startTime
 * with intervalCacheTime to decide whether the network still runs.
 */
package com.garrenex.storage.beans;

/**
 * 数据详情缓存(表rx_detail_cache_data, key为主键: cacheKey_dataId)
 */
public class DetailCacheItem {
    /**
     * 主键
     */
    private String key;
    /**
     * 缓存键
     */
    private String cacheKey;
    /**
     * 数据id
     */
    private String dataId;
    /**
     * 数据详情
     */
    private String value;
    /**
     * 缓存开始时间(毫秒)
     */
    private long startTime;
    /**
     * 间隔缓存时间
     */
    private long intervalCacheTime;
    /**
     * 有效期截止时间(毫秒), 0表示未设置
     */
    private long effective;

    /**
     * The combined key is passed in as is; nothing here builds it from cacheKey and dataId.
     */
    public DetailCacheItem(String key, String cacheKey, String dataId, String value, long startTime, long intervalCacheTime, long effective) {
        this.key = key;
        this.cacheKey = cacheKey;
        this.dataId = dataId;
        this.value = value;
        this.startTime = startTime;
        this.intervalCacheTime = intervalCacheTime;
        this.effective = effective;
    }

    public DetailCacheItem() {
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCacheKey() {
        return this.cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public String getDataId() {
        return this.dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getIntervalCacheTime() {
        return this.intervalCacheTime;
    }

    public void setIntervalCacheTime(long intervalCacheTime) {
        this.intervalCacheTime = intervalCacheTime;
    }

    /**
     * getCacheItem treats the unset value 0 as expired, because 0 is never after the current time.
     */
    public long getEffective() {
        return this.effective;
    }

    public void setEffective(long effective) {
        this.effective = effective;
    }
}
