/*
 * Keeps key–value configuration rows in a greenDAO-backed store through ConfigCacheEntry, behind a
 * lazily created singleton. Each row carries its current value, its previous value and a state
 * ordinal from ConfigDataState. Rows are never removed here, only marked Deleted, and get hides
 * those rows. The batch put methods treat their input as the complete set: stored keys absent from
 * it are marked Deleted, present keys carry their old value forward, and all input rows are
 * written with insertOrReplace.
 */
package com.garrenex.storage;

import android.text.TextUtils;

import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.ConfigCacheItem;
import com.garrenex.storage.daos.ConfigCacheItemDao;
import com.garrenex.storage.entries.ConfigCacheEntry;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.events.OnDataItemChangeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 配置项缓存
 */
public class ConfiguresCache {
    /**
     * volatile makes the instance built inside the lock visible to threads that pass the first,
     * unlocked null check.
     */
    private static volatile ConfiguresCache configuresCache = null;

    private ConfiguresCache() {

    }

    public static ConfiguresCache getInstance() {
        if (null == configuresCache) {
            synchronized (ConfiguresCache.class) {
                if (null == configuresCache) {
                    configuresCache = new ConfiguresCache();
                }
            }
        }
        return configuresCache;
    }

    /**
     * 单条数据
     *
     * @param key
     * @param value
     */
    public void put(final String key, final String value, ConfigDataState state) {
        // An empty key or value is ignored, so this overload cannot store an empty string.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }
        ConfigCacheEntry entry = new ConfigCacheEntry();
        // The stored row is looked up by key whatever its state, so a Deleted row still supplies
        // the old value.
        ConfigCacheItem info = entry.getInfo(new OnDataChainRunnable<ConfigCacheItem, ConfigCacheItemDao, Object>() {

            @Override
            public ConfigCacheItem run(ConfigCacheItemDao obj) {
                QueryBuilder<ConfigCacheItem> builder = obj.queryBuilder();
                builder.where(ConfigCacheItemDao.Properties.Key.eq(key));
                return builder.unique();
            }
        });
        ConfigCacheItem item = new ConfigCacheItem();
        item.setKey(key);
        item.setValue(value);
        item.setOldValue(info.getValue());
        item.setState(state.ordinal());
        entry.insertOrReplace(item);
    }

    /***
     * 多条数据
     * @param updateTime
     * @param state
     * @param newValues
     */
    public void put(boolean updateTime,ConfigDataState state, ConfigCacheItem... newValues) {
        if (ObjectJudge.isNullOrEmpty(newValues)) {
            return;
        }
        // Items are indexed by key, so with duplicate keys the last one in the arguments wins;
        // null items are skipped.
        HashMap<String, ConfigCacheItem> newValueHash = new HashMap<>();
        for (ConfigCacheItem info : newValues) {
            if (null == info) {
                continue;
            }
            // Every given item takes the state here, including keys not yet stored.
            info.setState(state.ordinal());
            newValueHash.put(info.getKey(), info);
        }
        ConfigCacheEntry configEntry = new ConfigCacheEntry();
        List<ConfigCacheItem> ItemList = configEntry.getList(new OnDataChainRunnable<List<ConfigCacheItem>, ConfigCacheItemDao, Object>() {
            @Override
            public List<ConfigCacheItem> run(ConfigCacheItemDao obj) {
                QueryBuilder<ConfigCacheItem> builder = obj.queryBuilder();
                return builder.list();
            }
        });
        List<ConfigCacheItem> deleteItem = new ArrayList<>();
        // Each stored row whose key is absent from the new set is marked Deleted and saved through
        // updates rather than removed.
        for (ConfigCacheItem info : ItemList) {
            String key = info.getKey();
            if (!newValueHash.containsKey(key)) {
                info.setState(ConfigDataState.Deleted.ordinal());
                deleteItem.add(info);
                continue;
            }
            ConfigCacheItem temp = newValueHash.get(key);
            if (null == temp) {
                newValueHash.remove(key);
                continue;
            }
            // With updateTime, the stored current value becomes the old value; otherwise the
            // stored old value is kept. For example, with stored value "a", oldValue "z" and new
            // value "b", true gives oldValue "a" and false gives "z".
            if (updateTime) {
                temp.setOldValue(info.getValue());
            }else {
                temp.setOldValue(info.getOldValue());
            }
            temp.setState(state.ordinal());
        }
        // Keys that appear only in the input are inserted as new rows, keeping the oldValue they
        // were given.
        configEntry.insertOrReplace(newValueHash.values());
        configEntry.updates(deleteItem);
    }

    /***
     * 多条数据
     * @param newValues
     * @param updateTime
     * @param state
     */
    public void put(Iterable<ConfigCacheItem> newValues,boolean updateTime, ConfigDataState state) {
        // Works like the varargs overload, except that the state is applied only to items whose
        // key is already stored; items for new keys keep the state they carry. A null iterable is
        // ignored, but an empty one still marks every stored row Deleted.
        if (null == newValues) {
            return;
        }
        HashMap<String, ConfigCacheItem> newValueHash = new HashMap<>();
        for (ConfigCacheItem info : newValues) {
            if (null == info) {
                continue;
            }
            newValueHash.put(info.getKey(), info);
        }
        ConfigCacheEntry configEntry = new ConfigCacheEntry();
        List<ConfigCacheItem> ItemList = configEntry.getList(new OnDataChainRunnable<List<ConfigCacheItem>, ConfigCacheItemDao, Object>() {
            @Override
            public List<ConfigCacheItem> run(ConfigCacheItemDao obj) {
                QueryBuilder<ConfigCacheItem> builder = obj.queryBuilder();
                return builder.list();
            }
        });
        List<ConfigCacheItem> deleteItem = new ArrayList<>();
        for (ConfigCacheItem info : ItemList) {
            String key = info.getKey();
            if (!newValueHash.containsKey(key)) {
                info.setState(ConfigDataState.Deleted.ordinal());
                deleteItem.add(info);
                continue;
            }

            ConfigCacheItem temp = newValueHash.get(key);
            if (null == temp) {
                newValueHash.remove(key);
                continue;
            }
            if (updateTime) {
                temp.setOldValue(info.getValue());
            }else {
                temp.setOldValue(info.getOldValue());
            }
            temp.setState(state.ordinal());
        }
        configEntry.insertOrReplace(newValueHash.values());
        configEntry.updates(deleteItem);
    }

    /**
     * Returns the query's unique row for the key whose state is not Deleted, so rows marked by the
     * batch puts or by deleteInTx are hidden.
     */
    public ConfigCacheItem get(final String key) {
        ConfigCacheEntry entry = new ConfigCacheEntry();
        return entry.getInfo(new OnDataChainRunnable<ConfigCacheItem, ConfigCacheItemDao, Object>() {
            @Override
            public ConfigCacheItem run(ConfigCacheItemDao obj) {
                QueryBuilder<ConfigCacheItem> builder = obj.queryBuilder();
                builder.where(ConfigCacheItemDao.Properties.Key.eq(key));
                builder.where(ConfigCacheItemDao.Properties.State.notEq(ConfigDataState.Deleted.ordinal()));
                return builder.unique();
            }
        });
    }

    /**
     * Soft delete: every row with this key has its state set to Deleted inside the updates
     * callback and stays stored. The single-value put's old-value lookup can still see it.
     */
    public void deleteInTx(final String key) {
        ConfigCacheEntry cacheEntry = new ConfigCacheEntry();
        cacheEntry.updates(new OnDataItemChangeRunnable<QueryBuilder<ConfigCacheItem>, ConfigCacheItemDao, List<ConfigCacheItem>>() {
            @Override
            public QueryBuilder<ConfigCacheItem> run(ConfigCacheItemDao obj) {
                QueryBuilder<ConfigCacheItem> shareItemBuilder = obj.queryBuilder();
                shareItemBuilder.where(ConfigCacheItemDao.Properties.Key.eq(key));
                return shareItemBuilder;
            }

            @Override
            public void onDataItemChange(List<ConfigCacheItem> data) {
                for (ConfigCacheItem item : data) {
                    item.setState(ConfigDataState.Deleted.ordinal());
                }
            }
        });
    }

    /**
     * States are stored by ordinal, so reordering or inserting constants changes the meaning of
     * rows already saved.
     */
    public enum ConfigDataState {
        None,
        Updated,
        Deleted
    }
}
