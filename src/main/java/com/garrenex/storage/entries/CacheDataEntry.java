/*
 * Reads and writes CacheDataItem rows in the rx_cache_data table. Every public operation wraps its
 * work in an Action2 and passes it to $_saveDataDao, which registers a chain step with
 * addDataChain: run creates the table if needed, adds missing columns for the tag key and returns
 * the dao, and complete then calls the action with that dao and the passed data. Overloads without
 * a tag key pass an empty string. Read operations return a local holder that the action fills, so
 * callers get defaults when the action has not stored anything.
 */
package com.garrenex.storage.entries;

import android.text.TextUtils;

import com.garrenex.libsdk.beans.MapEntry;
import com.garrenex.libsdk.events.Action2;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.CacheDataItem;
import com.garrenex.storage.daos.BaseCacheDao;
import com.garrenex.storage.daos.CacheDataItemDao;
import com.garrenex.storage.daos.ColumnsCheck;
import com.garrenex.storage.daos.DaoSession;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.events.OnDataItemChangeRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class CacheDataEntry extends BaseCacheDao {

    /**
     * 实时数据查询如果库表不存在则表示没有数据重行创建表也不会存在数据操作报错问题
     * @param perform 事件
     * @param o 传入泛型参数
     * @param tagKey 表隔离，为空则不考虑隔离
     * @param <T>
     */
    private synchronized <T>  void $_saveDataDao(final Action2<CacheDataItemDao, T> perform, T o, final String tagKey) {
        // Failures while registering the chain are logged and swallowed, so callers get no error
        // and read methods fall back to their default results.
        try {
            addDataChain(new OnDataChainRunnable<CacheDataItemDao, DaoSession, T>() {
                @Override
                public CacheDataItemDao run(DaoSession daoSession) {
                    Database db = daoSession.getDatabase();
                    // The true argument makes greenDAO create the table only if it does not exist,
                    // so this is harmless on every call.
                    CacheDataItemDao.createTable(db, true);
                    CacheDataItemDao dao = daoSession.getCacheDataItemDao();
                    ColumnsCheck columnsCheck = new ColumnsCheck();
                    // Columns in the dao properties that the table lacks are added; an empty tag
                    // key is replaced by privacy.
                    columnsCheck.addColumnIfNotExist(db, TextUtils.isEmpty(tagKey) ? "privacy" : tagKey, "rx_cache_data", dao.getProperties());
                    return dao;
                }

                @Override
                public void complete(CacheDataItemDao serviceProtocolItemDao, T data) {
                    // With no action, the table and column checks have still run but no data work
                    // is done.
                    if (perform == null) return;
                    perform.call(serviceProtocolItemDao, data);
                }
            }, "privacy", tagKey, o);

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public synchronized void insertOrReplace(String tagKey, CacheDataItem... items) {
        $_saveDataDao(new Action2<CacheDataItemDao, CacheDataItem[]>() {
            @Override
            public void call(CacheDataItemDao dao, CacheDataItem... items) {
                if (items == null) return;
                // autoFillId runs on each item in order, and the loop stops at the first item for
                // which it returns false, leaving later items unfilled.
                for (CacheDataItem serviceProtocolItem : items) {
                    if (!autoFillId("", "", serviceProtocolItem)) {
                        break;
                    }
                }
                // All items are still written in one transaction; a row with an existing key is
                // replaced.
                dao.insertOrReplaceInTx(items);
            }
        }, items, tagKey);
    }

    public void insertOrReplace(CacheDataItem... items) {
        insertOrReplace("", items);
    }

    public synchronized void insertOrReplace(String tagKey, Iterable<CacheDataItem> items) {
        $_saveDataDao(new Action2<CacheDataItemDao, Iterable<CacheDataItem>>() {
            @Override
            public void call(CacheDataItemDao dao, Iterable<CacheDataItem> items) {
                if (items == null) return;
                for (CacheDataItem serviceProtocolItem : items) {
                    if (!autoFillId("", "", serviceProtocolItem)) {
                        break;
                    }
                }
                dao.insertOrReplaceInTx(items);
            }
        }, items, tagKey);
    }

    public void insertOrReplace(Iterable<CacheDataItem> items) {
        insertOrReplace("", items);
    }

    public synchronized void deleteInTx(String tagKey, final OnDataChainRunnable<Iterable<CacheDataItem>, CacheDataItemDao, Object> runnable) {
        $_saveDataDao(new Action2<CacheDataItemDao, Object[]>() {
            @Override
            public void call(CacheDataItemDao dao, Object... objects) {
                if (runnable == null) return;
                // The callback chooses the rows to delete using the dao; a null result deletes
                // nothing.
                Iterable<CacheDataItem> items = runnable.run(dao);
                if (items == null) return;
                dao.deleteInTx(items);
            }
        }, null, tagKey);
    }

    public void deleteInTx(final OnDataChainRunnable<Iterable<CacheDataItem>, CacheDataItemDao, Object> runnable) {
        deleteInTx("", runnable);
    }

    public synchronized void deleteInTx(String tagKey, final String... roundKey) {
        $_saveDataDao(new Action2<CacheDataItemDao, String[]>() {
            @Override
            public void call(CacheDataItemDao dao, String... s) {
                // Deletes by primary key, using the captured roundKey array.
                dao.deleteByKeyInTx(roundKey);
            }
        }, roundKey, tagKey);
    }

    public void deleteInTx(String... roundKey) {
        deleteInTx("", roundKey);
    }

    public synchronized void deleteInTx(String tagKey, Iterable<String> roundKey) {
        $_saveDataDao(new Action2<CacheDataItemDao, Iterable<String>>() {
            @Override
            public void call(CacheDataItemDao dao, Iterable<String> roundKey) {
                dao.deleteByKeyInTx(roundKey);
            }
        }, roundKey, tagKey);
    }

    public void deleteInTx(Iterable<String> roundKey) {
        deleteInTx("", roundKey);
    }

    public synchronized void deleteInTxAll(String tagKey) {
        $_saveDataDao(new Action2<CacheDataItemDao, Object[]>() {
            @Override
            public void call(CacheDataItemDao dao, Object... objects) {
                // Removes every row of the table, whatever the tag key.
                dao.deleteAll();
            }
        }, null, tagKey);
    }

    public void deleteInTxAll() {
        deleteInTxAll("");
    }

    public synchronized CacheDataItem getInfo(String tagKey, final OnDataChainRunnable<CacheDataItem, CacheDataItemDao, Object> runnable) {
        // A one-element array lets the anonymous action replace the result; it starts as an empty
        // item so null is never returned.
        final CacheDataItem[] result = {new CacheDataItem()};
        $_saveDataDao(new Action2<CacheDataItemDao, Object[]>() {
            @Override
            public void call(CacheDataItemDao dao, Object... objects) {
                if (runnable == null) return;
                CacheDataItem item = runnable.run(dao);
                // A null item from the callback is replaced by an empty item.
                result[0] = item == null ?  new CacheDataItem() : item;
            }
        }, null, tagKey);
        // Whatever the action has stored by now; the empty placeholder if it has not run.
        return result[0];
    }

    public synchronized CacheDataItem getInfo(OnDataChainRunnable<CacheDataItem, CacheDataItemDao, Object> runnable) {
        return getInfo("", runnable);
    }

    public synchronized List<CacheDataItem> getList(String tagKey, final OnDataChainRunnable<List<CacheDataItem>, CacheDataItemDao, Object> runnable) {
        // Filled by the action; stays empty if the callback returns null or an empty list.
        final List<CacheDataItem> result = new ArrayList<>();
        $_saveDataDao(new Action2<CacheDataItemDao, Object[]>() {
            @Override
            public void call(CacheDataItemDao dao, Object... objects) {
                if (runnable == null) return;
                List<CacheDataItem> items = runnable.run(dao);
                if (ObjectJudge.isNullOrEmpty(items)) return;
                result.addAll(items);
            }
        }, null, tagKey);
        return result;
    }

    public List<CacheDataItem> getList(OnDataChainRunnable<List<CacheDataItem>, CacheDataItemDao, Object> runnable) {
        return getList("", runnable);
    }

    public synchronized long count(String tagKey, final OnDataChainRunnable<QueryBuilder<CacheDataItem>, CacheDataItemDao, Object> runnable) {
        // Holds the count set by the action; if none is set the value stays null and 0 is
        // returned.
        final MapEntry<String, Long> countEntry = new MapEntry<>();
        $_saveDataDao(new Action2<CacheDataItemDao, Object[]>() {
            @Override
            public void call(CacheDataItemDao dao, Object... objects) {
                if (runnable == null) return;
                QueryBuilder<CacheDataItem> queryBuilder = runnable.run(dao);
                if (queryBuilder == null) return;
                countEntry.setValue(queryBuilder.count());
            }
        }, null, tagKey);
        return countEntry.getValue() == null ? 0 : countEntry.getValue();
    }

    public long count(OnDataChainRunnable<QueryBuilder<CacheDataItem>, CacheDataItemDao, Object> runnable) {
        return count("", runnable);
    }

    public synchronized boolean exists(String tagKey, OnDataChainRunnable<QueryBuilder<CacheDataItem>, CacheDataItemDao, Object> runnable) {
        // True only when the query counts at least one row, so any failure path, which gives 0,
        // reads as false.
        return count(tagKey, runnable) > 0;
    }

    public boolean exists(OnDataChainRunnable<QueryBuilder<CacheDataItem>, CacheDataItemDao, Object> runnable) {
        return exists("", runnable);
    }

    public synchronized void execute(String tagKey, final OnDataChainRunnable<Void, CacheDataItemDao, Object> runnable, Object... objects) {
        $_saveDataDao(new Action2<CacheDataItemDao, Object[]>() {
            @Override
            public void call(CacheDataItemDao dao, Object... objects) {
                // Only the dao is passed to the callback; the objects given to execute serve as
                // the chain data.
                if (runnable == null) return;
                runnable.run(dao);
            }
        }, objects, tagKey);
    }

    public void execute(OnDataChainRunnable<Void, CacheDataItemDao, Object> runnable, Object... objects) {
        execute("", runnable, objects);

    }

    public synchronized void updates(String tagKey, final OnDataItemChangeRunnable<QueryBuilder<CacheDataItem>, CacheDataItemDao, List<CacheDataItem>> runnable) {
        // A null callback returns before the table and column checks.
        if (runnable == null) return;
        $_saveDataDao(new Action2<CacheDataItemDao, Object[]>() {
            @Override
            public void call(CacheDataItemDao dao, Object... objects) {
                QueryBuilder<CacheDataItem> queryBuilder = runnable.run(dao);
                if (queryBuilder == null) return;
                // The matched rows are loaded, changed by onDataItemChange, then written back in
                // one transaction; the change must come before updateInTx or the old values would
                // be saved.
                List<CacheDataItem> items = queryBuilder.list();
                if (items == null) return;
                runnable.onDataItemChange(items);
                dao.updateInTx(items);
            }
        }, null, tagKey);
    }

    public synchronized void updates(OnDataItemChangeRunnable<QueryBuilder<CacheDataItem>, CacheDataItemDao, List<CacheDataItem>> runnable) {
        updates("", runnable);
    }

    public synchronized void updates(String tagKey, final Collection<CacheDataItem> items) {
        // A null or empty collection returns before any table work.
        if (ObjectJudge.isNullOrEmpty(items)) return;
        $_saveDataDao(new Action2<CacheDataItemDao, Collection<CacheDataItem>>() {
            @Override
            public void call(CacheDataItemDao dao, Collection<CacheDataItem> cacheLogItems) {
                // Updates the captured items, the same collection passed as data, in one
                // transaction.
                dao.updateInTx(items);
            }
        }, items, tagKey);
    }

    public void updates(Collection<CacheDataItem> items) {
        updates("", items);
    }
}
