/*
 * Stores string values by key through LogicCacheEntry, a greenDAO-backed table of LogicDataItem
 * rows, behind one shared instance. The typed put methods turn each value into text: numbers and
 * strings as plain text, booleans as 1 or 0, and anything else as JSON. The typed getters read
 * that text back and fall back to empty, 0 or false when the key has no row. The async variants
 * hand the same writes to ExecutorService and return at once. Each call builds its own
 * LogicCacheEntry, so calls share no state beyond the stored rows.
 */
package com.garrenex.storage;

import android.text.TextUtils;

import com.garrenex.libsdk.ExecutorService;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.LogicDataItem;
import com.garrenex.storage.daos.LogicDataItemDao;
import com.garrenex.storage.entries.LogicCacheEntry;
import com.garrenex.storage.events.OnDataChainRunnable;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class LogicDataCache {
    /**
     * Volatile is needed for the double-checked locking below, so another thread never sees a
     * half-built instance.
     */
    private volatile static LogicDataCache logicDataCache;

    /**
     * 单例模式的程序的第二种提高性能的方式
     *
     * @return
     */
    public static LogicDataCache getInstance() {
        if (logicDataCache == null)
            synchronized (LogicDataCache.class) {
                // Checked again under the lock so that two threads passing the first check cannot
                // both create an instance.
                if (logicDataCache == null) {
                    logicDataCache = new LogicDataCache();
                }
            }
        return logicDataCache;
    }


    private LogicDataCache() {
    }

    /**
     * 更新数据
     *
     * @param key
     * @param value
     */
    public void put(String key, String value, String userId) {
        // An empty key or value is ignored, so this path never stores an empty value, and getValue
        // uses "" to mean no row.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
            return;
        LogicCacheEntry entry = new LogicCacheEntry();
        LogicDataItem item = new LogicDataItem();
        item.setKey(key);
        item.setValue(value);
        item.setUserId(userId);
        entry.insertOrReplace(item);
    }

    public void put(String key, String value) {
        // Rows written without a user get an empty userId.
        this.put(key, value, "");
    }

    /**
     * 批量更新数据
     */
    public void put(LogicDataItem... dataItems) {
        if (ObjectJudge.isNullOrEmpty(dataItems)) {
            return;
        }
        //　数据去重处理
        HashMap<String, LogicDataItem> hashMap = new HashMap<>();
        // Later items win on a repeated key, e.g. (a,1),(a,2) writes only (a,2). Null items and
        // empty keys are dropped, but empty values are not filtered here.
        for (LogicDataItem item : dataItems) {
            if (item != null && !TextUtils.isEmpty(item.getKey()))
                hashMap.put(item.getKey(), item);
        }

        LogicCacheEntry entry = new LogicCacheEntry();
        entry.insertOrReplace(hashMap.values());
    }

    /**
     * 批量更新数据
     */
    public void putAsync(final LogicDataItem... dataItems) {
        // The write runs later on another thread, so a get right after this call may not see it
        // yet.
        ExecutorService.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                put(dataItems);
            }
        });
    }

    /**
     * 更新数据
     *
     * @param key
     * @param value
     */
    public <T> void put(String key, T value) {
        // Boxed Booleans, Shorts and other types fall through to JSON, e.g. 3.5 is stored as "3.5"
        // but a list is stored as its JSON text.
        if ((value instanceof Integer) || (value instanceof Long) || (value instanceof Double) || (value instanceof Float) || (value instanceof String)) {
            this.put(key, String.valueOf(value));
        } else {
            this.put(key, JsonUtils.toJson(value));
        }
    }

    /**
     * 保存boolean 属性,本质相当于保存整形
     *
     * @param key
     * @param value
     */
    public void put(String key, boolean value) {
        // True is stored as the Integer 1, which becomes "1", and getBoolean reads that back as
        // greater than 0.
        this.put(key, value ? 1 : 0);
    }

    public void deleteInTx(String... keys) {
        LogicCacheEntry entry = new LogicCacheEntry();
        entry.deleteInTx(keys);
    }

    /**
     * 获取数据
     *
     * @param key
     * @return
     */
    public LogicDataItem get(final String key) {
        LogicCacheEntry entry = new LogicCacheEntry();
        return entry.getInfo(new OnDataChainRunnable<LogicDataItem, LogicDataItemDao, Object>() {
            @Override
            public LogicDataItem run(LogicDataItemDao dao) {
                QueryBuilder<LogicDataItem> queryBuilder = dao.queryBuilder();
                queryBuilder.where(LogicDataItemDao.Properties.Key.eq(key));
                // unique() returns null when no row matches and throws if more than one row has
                // this key; getList returns every match instead.
                return queryBuilder.unique();
            }
        });
    }

    /**
     * 获取数据
     *
     * @param key
     * @return
     */
    public List<LogicDataItem> getList(final String key) {
        LogicCacheEntry entry = new LogicCacheEntry();
        return entry.getList(new OnDataChainRunnable<List<LogicDataItem>, LogicDataItemDao, Object>() {
            @Override
            public List<LogicDataItem> run(LogicDataItemDao dao) {
                QueryBuilder<LogicDataItem> queryBuilder = dao.queryBuilder();
                queryBuilder.where(LogicDataItemDao.Properties.Key.eq(key));
                return queryBuilder.list();
            }
        });
    }

    /**
     * 获取string数据
     *
     * @param key
     * @return
     */
    public String getValue(String key) {
        LogicDataItem item = get(key);
        return item == null ? "" : item.getValue();
    }

    /**
     * 获取转换过来的实体类
     *
     * @param key
     * @param cls 实体类
     * @param <T> 数据类型
     */
    public <T> T getObjectValue(String key, Class<T> cls) {
        String object = this.getValue(key);
        // Missing or non-JSON text is not parsed, and the result comes from JsonUtils.newNull.
        if (ObjectJudge.isJson(object)) {
            return JsonUtils.parseT(object, cls);
        } else {
            return JsonUtils.newNull(cls);
        }
    }

    /**
     * 获取int数据,若数据库中不存在,则默认返回0
     *
     * @param key
     * @return
     */
    public int getIntValue(String key) {
        String value = getValue(key);
        // A missing key gives 0 without calling ConvertUtils; any other text is converted by
        // ConvertUtils.
        return TextUtils.isEmpty(value) ? 0 : ConvertUtils.toInt(value);
    }

    /**
     * 获取boolean数据,若数据库中不存在,则默认返回false
     *
     * @param key
     * @return
     */
    public boolean getBoolean(String key) {
        // Any positive stored integer counts as true, e.g. "1" gives true, and a missing key gives
        // 0, so false.
        return getIntValue(key) > 0;
    }

    /**
     * 获取long数据,若数据库中不存在,则默认返回0
     *
     * @param key
     * @return
     */
    public long getLongValue(String key) {
        String value = getValue(key);
        return TextUtils.isEmpty(value) ? 0 : ConvertUtils.toLong(value);
    }

    /**
     * 获取double数据,若数据库中不存在,则默认返回0
     *
     * @param key
     * @return
     */
    public double getDoubleValue(String key) {
        String value = getValue(key);
        return TextUtils.isEmpty(value) ? 0 : ConvertUtils.toDouble(value);
    }

    /**
     * 获取float数据,若数据库中不存在,则默认返回0
     *
     * @param key
     * @return
     */
    public float getFloatValue(String key) {
        String value = getValue(key);
        return TextUtils.isEmpty(value) ? 0 : ConvertUtils.toFloat(value);
    }

    /**
     * key值是否在数据库中存在
     *
     * @param key
     */
    public boolean isExists(final String key) {
        // A one-element array lets the callback hand back its result, since the anonymous class
        // can only capture final locals; it is read after execute returns.
        final boolean[] flags = {false};
        LogicCacheEntry entry = new LogicCacheEntry();
        entry.execute(new OnDataChainRunnable<Void, LogicDataItemDao, Object>() {
            @Override
            public Void run(LogicDataItemDao dao) {
                QueryBuilder<LogicDataItem> queryBuilder = dao.queryBuilder();
                queryBuilder.where(LogicDataItemDao.Properties.Key.eq(key));
                long count = queryBuilder.count();
                flags[0] = count > 0;
                return null;
            }
        });
        return flags[0];
    }

    // 异步直接使用方式

    /**
     * 异步方式加入数据
     *
     * @param key
     * @param value
     */
    public <T> void putAsync(final String key, final T value) {
        ExecutorService.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // A boxed Boolean would otherwise go through the generic put and be stored as
                // JSON; this branch sends it to the boolean overload, which stores 1 or 0 as
                // getBoolean expects.
                if (value instanceof Boolean) {
                    put(key, ((Boolean) value).booleanValue());
                } else {
                    put(key, value);
                }
            }
        });
    }

}
