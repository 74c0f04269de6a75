package com.garrenex.storage;

import java.util.concurrent.TimeUnit;

/**
 * 网络请求数据缓存; 存入数据详情缓存(DetailDataCache), 以cacheKey与dataId读取
 */
public class RxCache {

    /**
     * @param dataId            数据id
     * @param cacheKey          缓存键
     * @param value             数据
     * @param cacheTime         缓存时长, 以timeUnit计
     * @param intervalCacheTime 间隔缓存时间
     */
    public static void setBaseCacheData(String dataId, String cacheKey, String value, long cacheTime, TimeUnit timeUnit, long intervalCacheTime) {
        DetailDataCache.putCacheData(dataId, cacheKey, value, cacheTime, timeUnit, intervalCacheTime);
    }
}
