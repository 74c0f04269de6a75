/*
 * Caches LogicDataItem rows in the rx_logic_data_cache_list table through greenDAO. Every public
 * operation goes through $_saveDataDao, which queues a runnable on the inherited data chain. That
 * runnable first makes sure the table and its columns exist, then hands the DAO to an
 * operation-specific callback. Overloads without a db_name pass an empty string, which the column
 * check treats as "internal". Most entry points are synchronized on the instance, and nested calls
 * such as exists into count re-enter that same lock.
 */
package com.garrenex.storage.entries;

import android.text.TextUtils;

import com.garrenex.libsdk.beans.MapEntry;
import com.garrenex.libsdk.events.Action2;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.LogicDataItem;
import com.garrenex.storage.daos.BaseCacheDao;
import com.garrenex.storage.daos.ColumnsCheck;
import com.garrenex.storage.daos.DaoSession;
import com.garrenex.storage.daos.LogicDataItemDao;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.events.OnDataItemChangeRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class LogicCacheEntry extends BaseCacheDao {
    /**
     * 确保表和列存在后，在数据链中执行对应的Dao操作
     */
    private synchronized <T> void $_saveDataDao(final Action2<LogicDataItemDao, T> perform, T data, String db_name) {
        try {
            // run prepares and returns the DAO from the session, and complete then receives that
            // DAO together with the data passed in here; the constant "internal" and the caller's
            // db_name are handed to addDataChain with it.
            addDataChain(new OnDataChainRunnable<LogicDataItemDao, DaoSession, T>() {
                @Override
                public LogicDataItemDao run(DaoSession _session_) {
                    Database db = _session_.getDatabase();
                    // With true, the table is created only when it is missing, so running this
                    // before every operation leaves existing data in place.
                    LogicDataItemDao.createTable(db, true);
                    LogicDataItemDao _info_dao_ = _session_.getLogicDataItemDao();
                    // This runs after the table exists so that any DAO property lacking a column
                    // is added; an empty db_name is checked under "internal".
                    new ColumnsCheck().addColumnIfNotExist(
                            db,
                            TextUtils.isEmpty(db_name) ? "internal" : db_name,
                            "rx_logic_data_cache_list",
                            _info_dao_.getProperties());
                    return _info_dao_;
                }

                /**
                 * 完成时候调用，执行自身的业务逻辑
                 */
                @Override
                public void complete(LogicDataItemDao _dao_, T data) {
                    // A null perform reduces the chain to the schema check alone.
                    if (perform == null) return;
                    perform.call(_dao_, data);
                }
            }, "internal", db_name, data);
        } catch (Exception _e_) {
            // An exception escaping addDataChain is logged and not rethrown, so callers return
            // normally and query methods fall back to their defaults.
            Logger.error(_e_);
        }
    }

    /**
     * Writes the items in one greenDAO transaction, replacing rows whose key already exists.
     */
    public synchronized void insertOrReplace(String db_name, final LogicDataItem... datainfo) {
        $_saveDataDao(new Action2<LogicDataItemDao, LogicDataItem[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, LogicDataItem... data) {
                if (data == null) return;
                for (LogicDataItem _item : data) {
                    // The loop stops at the first item for which autoFillId returns false. For
                    // example, with items A, B, C and false at B, C is never offered to
                    // autoFillId, yet all three are still written.
                    if (!autoFillId("", "", _item)) {
                        break;
                    }
                }
                _dao_.insertOrReplaceInTx(data);
            }
        }, datainfo, db_name);
    }

    /**
     * The empty db_name selects the default "internal" name in the column check.
     */
    public void insertOrReplace(final LogicDataItem... datainfo) {
        insertOrReplace("", datainfo);
    }

    /**
     * Same as the array form, but it walks the Iterable directly.
     */
    public synchronized void insertOrReplace(String db_name, final Iterable<LogicDataItem> datainfo) {
        $_saveDataDao(new Action2<LogicDataItemDao, Iterable<LogicDataItem>>() {
            @Override
            public void call(LogicDataItemDao _dao_, Iterable<LogicDataItem> data) {
                if (data == null) return;
                for (LogicDataItem _item : data) {
                    if (!autoFillId("", "", _item)) {
                        break;
                    }
                }
                _dao_.insertOrReplaceInTx(data);
            }
        }, datainfo, db_name);
    }

    public void insertOrReplace(final Iterable<LogicDataItem> datainfo) {
        insertOrReplace("", datainfo);
    }

    /**
     * perform selects the rows to delete from the DAO; a null perform or a null selection deletes
     * nothing.
     */
    public synchronized void deleteInTx(String db_name, final OnDataChainRunnable<Iterable<LogicDataItem>, LogicDataItemDao, Object> perform) {
        $_saveDataDao(new Action2<LogicDataItemDao, Object[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, Object[] object) {
                if (perform == null) return;
                Iterable<LogicDataItem> array_result = perform.run(_dao_);
                if (array_result == null) return;
                _dao_.deleteInTx(array_result);
            }
        }, null, db_name);
    }

    public void deleteInTx(final OnDataChainRunnable<Iterable<LogicDataItem>, LogicDataItemDao, Object> perform) {
        deleteInTx("", perform);
    }

    /**
     * The strings are primary keys handed straight to deleteByKeyInTx, so the rows go in one
     * transaction.
     */
    public synchronized void deleteInTx(String db_name, final String... _keys) {
        $_saveDataDao(new Action2<LogicDataItemDao, String[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, String[] _keys) {
                _dao_.deleteByKeyInTx(_keys);
            }
        }, _keys, db_name);
    }

    public void deleteInTx(final String... _keys) {
        deleteInTx("", _keys);
    }

    public synchronized void deleteInTx(String db_name, final Iterable<String> _keys) {
        $_saveDataDao(new Action2<LogicDataItemDao, Iterable<String>>() {
            @Override
            public void call(LogicDataItemDao _dao_, Iterable<String> _keys) {
                _dao_.deleteByKeyInTx(_keys);
            }
        }, _keys, db_name);
    }

    public void deleteInTx(final Iterable<String> _keys) {
        deleteInTx("", _keys);
    }

    /**
     * Removes every row of the table, after the same schema check as the other operations.
     */
    public synchronized void deleteInTxAll(String db_name) {
        $_saveDataDao(new Action2<LogicDataItemDao, Object[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, Object[] data) {
                _dao_.deleteAll();
            }
        }, null, db_name);
    }

    public void deleteInTxAll() {
        deleteInTxAll("");
    }

    public synchronized LogicDataItem getInfo(String db_name, final OnDataChainRunnable<LogicDataItem, LogicDataItemDao, Object> query_action) {
        // The one-element array lets the anonymous callback replace the result, since a captured
        // local must be final. If query_action is null or returns null, the caller gets a new
        // empty LogicDataItem, not null.
        final LogicDataItem[] result = {new LogicDataItem()};
        $_saveDataDao(new Action2<LogicDataItemDao, Object[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, Object[] data) {
                if (query_action == null) return;
                LogicDataItem data_item = query_action.run(_dao_);
                result[0] = (data_item == null ? new LogicDataItem() : data_item);
            }
        }, null, db_name);
        return result[0];
    }

    public synchronized LogicDataItem getInfo(final OnDataChainRunnable<LogicDataItem, LogicDataItemDao, Object> query_action) {
        return getInfo("", query_action);
    }

    public synchronized List<LogicDataItem> getList(String db_name, final OnDataChainRunnable<List<LogicDataItem>, LogicDataItemDao, Object> query_action) {
        // The returned list is never null; a null or empty query result leaves it empty.
        final List<LogicDataItem> result = new ArrayList<>();
        $_saveDataDao(new Action2<LogicDataItemDao, Object[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, Object[] data) {
                if (query_action == null) return;
                List<LogicDataItem> data_item = query_action.run(_dao_);
                if (ObjectJudge.isNullOrEmpty(data_item)) return;
                result.addAll(data_item);
            }
        }, null, db_name);
        return result;
    }

    public List<LogicDataItem> getList(final OnDataChainRunnable<List<LogicDataItem>, LogicDataItemDao, Object> query_action) {
        return getList("", query_action);
    }

    public synchronized long count(String db_name, final OnDataChainRunnable<QueryBuilder<LogicDataItem>, LogicDataItemDao, Object> query_action) {
        // MapEntry carries the count out of the callback.
        final MapEntry result = new MapEntry();
        $_saveDataDao(new Action2<LogicDataItemDao, Object[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, Object[] data) {
                if (query_action == null) return;
                QueryBuilder<LogicDataItem> data_item = query_action.run(_dao_);
                if (data_item == null) return;
                result.setValue(data_item.count());
            }
        }, null, db_name);
        Long temp_value = (Long) result.getValue();
        // An unset value counts as 0; for example, a null QueryBuilder from query_action yields 0.
        return temp_value == null ? 0 : temp_value;
    }

    public long count(final OnDataChainRunnable<QueryBuilder<LogicDataItem>, LogicDataItemDao, Object> query_action) {
        return count("", query_action);
    }

    public synchronized boolean exists(String db_name, final OnDataChainRunnable<QueryBuilder<LogicDataItem>, LogicDataItemDao, Object> query_action) {
        // Reuses count: a count of 1 gives true and 0 gives false.
        long count = count(db_name, query_action);
        return count > 0L;
    }

    public boolean exists(final OnDataChainRunnable<QueryBuilder<LogicDataItem>, LogicDataItemDao, Object> query_action) {
        return exists("", query_action);
    }

    /**
     * args travel as the chain's data, but the callback never reads them, and the Void result of
     * _action is discarded.
     */
    public synchronized void execute(String db_name, final OnDataChainRunnable<Void, LogicDataItemDao, Object> _action, Object... args) {
        $_saveDataDao(new Action2<LogicDataItemDao, Object[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, Object[] data) {
                if (_action == null) return;
                _action.run(_dao_);
            }
        }, args, db_name);
    }

    public void execute(final OnDataChainRunnable<Void, LogicDataItemDao, Object> _action, Object... args) {
        execute("", _action, args);
    }

    public synchronized void updates(String db_name, final OnDataItemChangeRunnable<QueryBuilder<LogicDataItem>, LogicDataItemDao, List<LogicDataItem>> query_action) {
        // A null query_action returns before the chain is queued, so not even the schema check
        // runs.
        if (query_action == null) return;
        $_saveDataDao(new Action2<LogicDataItemDao, Object[]>() {
            @Override
            public void call(LogicDataItemDao _dao_, Object[] data) {
                QueryBuilder<LogicDataItem> data_item = query_action.run(_dao_);
                if (data_item == null) return;
                // The matched rows are loaded, handed to onDataItemChange to be modified in
                // memory, then written back in one transaction. This order matters: updating
                // before the callback would store the old values.
                List<LogicDataItem> _items = data_item.list();
                if (_items == null) return;
                query_action.onDataItemChange(_items);
                _dao_.updateInTx(_items);
            }
        }, null, db_name);
    }

    public synchronized void updates(final OnDataItemChangeRunnable<QueryBuilder<LogicDataItem>, LogicDataItemDao, List<LogicDataItem>> query_action) {
        updates("", query_action);
    }

    public synchronized void updates(String db_name, final Collection<LogicDataItem> items) {
        // A null or empty collection returns without touching the database.
        if (ObjectJudge.isNullOrEmpty(items)) return;
        $_saveDataDao(new Action2<LogicDataItemDao, Collection<LogicDataItem>>() {
            @Override
            public void call(LogicDataItemDao _dao_, Collection<LogicDataItem> data) {
                _dao_.updateInTx(data);
            }
        }, items, db_name);
    }

    public void updates(final Collection<LogicDataItem> items) {
        updates("", items);
    }
}
