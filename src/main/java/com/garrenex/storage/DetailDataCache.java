/*
 * Stores detail strings in a greenDAO-backed table keyed by a cache key and a data id, each row
 * stamped with a start time and an optional expiry. putCacheData writes one or many rows with
 * insertOrReplace. getDataDetail reads a row back only while its effective time lies in the
 * future, and deletes it otherwise. Failures in the puts and in remove are logged and swallowed,
 * so callers get no exception from them.
 */
package com.garrenex.storage;

import android.text.TextUtils;

import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.DetailCacheItem;
import com.garrenex.storage.daos.DetailCacheItemDao;
import com.garrenex.storage.entries.DetailCacheEntry;
import com.garrenex.storage.events.OnDataChainRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 数据详情缓存（一对多查询）
 */
public class DetailDataCache {

    private static DetailCacheItem getCacheItem(final String dataId, final String cacheKey, String jsValue, long expireTime, TimeUnit timeUnit, long intervalCacheTime) {
        DetailCacheItem item = new DetailCacheItem();
        // The row key joins cacheKey and dataId with an underscore, so cacheKey "news" and dataId
        // "42" give "news_42".
        item.setKey(String.format("%s_%s", cacheKey, dataId));
        item.setCacheKey(cacheKey);
        item.setDataId(dataId);
        item.setValue(jsValue);
        item.setStartTime(System.currentTimeMillis());
        item.setIntervalCacheTime(intervalCacheTime);
        // The effective time is set only for a positive expiry with a unit; 5 with
        // TimeUnit.MINUTES gives now plus 300000 ms. Otherwise setEffective is not called.
        if (expireTime > 0 && null != timeUnit) {
            long femSeconds = ConvertUtils.toMilliseconds(expireTime, timeUnit);
            if (femSeconds > 0) {
                item.setEffective(System.currentTimeMillis() + femSeconds);
            }
        }
        return item;
    }

    /**
     * @param dataId 数据id
     * @param value  数据详情
     */
    public static void putCacheData(String dataId, String cacheKey, String value, long expireTime, TimeUnit timeUnit, long intervalCacheTime) {
        try {
            if (ObjectJudge.isEmpty(dataId, cacheKey)) {
                return;
            }
            // An empty string is still stored; only null is rejected.
            if (null == value) {
                return;
            }
            DetailCacheItem item = getCacheItem(dataId, cacheKey, value, expireTime, timeUnit, intervalCacheTime);
            DetailCacheEntry entry = new DetailCacheEntry();
            entry.insertOrReplace(item);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    public static void putCacheData(String cacheKey, HashMap<String, String> datas, long expireTime, TimeUnit timeUnit, long intervalCacheTime) {
        try {
            // Every map entry becomes a row under the same cacheKey with one shared expiry. Null
            // values are not filtered here, unlike in the single-item put.
            if (TextUtils.isEmpty(cacheKey) || ObjectJudge.isNullOrEmpty(datas)) {
                return;
            }
            List<DetailCacheItem> items = new ArrayList<>();
            Iterator<Map.Entry<String, String>> it = datas.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                items.add(getCacheItem(entry.getKey(), cacheKey, entry.getValue(), expireTime, timeUnit, intervalCacheTime));
            }
            DetailCacheEntry detailCacheEntry = new DetailCacheEntry();
            detailCacheEntry.insertOrReplace(items);
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * @param dataId 数据 id
     * @return 数据
     */
    public static String getDataDetail(final String cacheKey, final String dataId) {
        if (ObjectJudge.isEmpty(cacheKey, dataId)) {
            return "";
        }
        DetailCacheEntry entry = new DetailCacheEntry();
        DetailCacheItem item = entry.getInfo(new OnDataChainRunnable<DetailCacheItem, DetailCacheItemDao, Object>() {
            @Override
            public DetailCacheItem run(DetailCacheItemDao obj) {
                QueryBuilder<DetailCacheItem> infoItemBuilder = obj.queryBuilder();
                infoItemBuilder.where(DetailCacheItemDao.Properties.CacheKey.eq(cacheKey));
                infoItemBuilder.where(DetailCacheItemDao.Properties.DataId.eq(dataId));
                // limit(1) keeps unique from ever seeing more than one row.
                return infoItemBuilder.limit(1).unique();
            }
        });
        // A value is returned only while its effective time is positive and still in the future. A
        // row with no positive effective time, or one already past it, is deleted and "" is
        // returned.
        if (item.getEffective() > 0) {
            if (item.getEffective() > System.currentTimeMillis()) {
                return item.getValue();
            } else {
                remove(cacheKey, dataId);
            }
        } else {
            remove(cacheKey, dataId);
        }
        return "";
    }

    /**
     * Deletes at most one row matching both keys, because the query is limited to one.
     */
    private static void remove(final String cacheKey, final String dataId) {
        try {
            DetailCacheEntry entry = new DetailCacheEntry();
            entry.deleteInTx(new OnDataChainRunnable<Iterable<DetailCacheItem>, DetailCacheItemDao, Object>() {
                @Override
                public Iterable<DetailCacheItem> run(DetailCacheItemDao obj) {
                    QueryBuilder<DetailCacheItem> pagerItemBuilder = obj.queryBuilder();
                    pagerItemBuilder.where(DetailCacheItemDao.Properties.CacheKey.eq(cacheKey));
                    pagerItemBuilder.where(DetailCacheItemDao.Properties.DataId.eq(dataId));
                    return pagerItemBuilder.limit(1).list();
                }
            });
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }
}
