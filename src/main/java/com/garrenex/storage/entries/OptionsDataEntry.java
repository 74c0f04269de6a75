/*
 * Keeps OptionsItem rows in the cl_tb_options table through greenDAO. The data flow mirrors a
 * generic cache entry: each public operation funnels into $_saveDataDao, which queues a data-chain
 * runnable. That runnable ensures the table and its columns exist, then passes the DAO to an
 * operation-specific callback. Overloads without a db_name pass an empty string, which the column
 * check resolves to "privacy". Most methods are synchronized on the instance, so delegating calls
 * such as exists into count re-enter the same lock.
 */
package com.garrenex.storage.entries;

import android.text.TextUtils;

import com.garrenex.libsdk.beans.MapEntry;
import com.garrenex.libsdk.events.Action2;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.OptionsItem;
import com.garrenex.storage.daos.BaseCacheDao;
import com.garrenex.storage.daos.ColumnsCheck;
import com.garrenex.storage.daos.DaoSession;
import com.garrenex.storage.daos.OptionsItemDao;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.events.OnDataItemChangeRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class OptionsDataEntry extends BaseCacheDao {
    /**
     * 确保表和列存在后，在数据链中执行对应的Dao操作
     */
    private synchronized <T> void $_saveDataDao(final Action2<OptionsItemDao, T> perform, T data, String db_name) {
        try {
            // run builds the DAO from the session, and complete later receives it along with the
            // data given here; "privacy" and the caller's db_name are passed to addDataChain as
            // well.
            addDataChain(new OnDataChainRunnable<OptionsItemDao, DaoSession, T>() {
                @Override
                public OptionsItemDao run(DaoSession _session_) {
                    Database db = _session_.getDatabase();
                    // Passing true creates the table only if it is absent, so this repeated step
                    // never drops stored options.
                    OptionsItemDao.createTable(db, true);
                    OptionsItemDao _info_dao_ = _session_.getOptionsItemDao();
                    // The column check needs the table to exist first, and it adds columns for DAO
                    // properties missing from cl_tb_options; an empty db_name is checked as
                    // "privacy".
                    new ColumnsCheck().addColumnIfNotExist(
                            db,
                            TextUtils.isEmpty(db_name) ? "privacy" : db_name,
                            "cl_tb_options",
                            _info_dao_.getProperties());
                    return _info_dao_;
                }

                /**
                 * 完成时候调用，执行自身的业务逻辑
                 */
                @Override
                public void complete(OptionsItemDao _dao_, T data) {
                    // With no perform, the chain only performs the schema check.
                    if (perform == null) return;
                    perform.call(_dao_, data);
                }
            }, "privacy", db_name, data);
        } catch (Exception _e_) {
            // An exception from addDataChain is logged and swallowed, so callers return normally
            // and queries yield their defaults.
            Logger.error(_e_);
        }
    }

    /**
     * Writes all given options in one transaction, replacing rows that share a key.
     */
    public synchronized void insertOrReplace(String db_name, final OptionsItem... datainfo) {
        $_saveDataDao(new Action2<OptionsItemDao, OptionsItem[]>() {
            @Override
            public void call(OptionsItemDao _dao_, OptionsItem... data) {
                if (data == null) return;
                for (OptionsItem _item : data) {
                    // Iteration ends at the first item where autoFillId returns false. For
                    // example, with items X, Y, Z and false at X, neither Y nor Z is offered to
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
     * Passing "" makes the column check use "privacy".
     */
    public void insertOrReplace(final OptionsItem... datainfo) {
        insertOrReplace("", datainfo);
    }

    /**
     * Iterable counterpart of the array insert, with the same autoFillId loop.
     */
    public synchronized void insertOrReplace(String db_name, final Iterable<OptionsItem> datainfo) {
        $_saveDataDao(new Action2<OptionsItemDao, Iterable<OptionsItem>>() {
            @Override
            public void call(OptionsItemDao _dao_, Iterable<OptionsItem> data) {
                if (data == null) return;
                for (OptionsItem _item : data) {
                    if (!autoFillId("", "", _item)) {
                        break;
                    }
                }
                _dao_.insertOrReplaceInTx(data);
            }
        }, datainfo, db_name);
    }

    public void insertOrReplace(final Iterable<OptionsItem> datainfo) {
        insertOrReplace("", datainfo);
    }

    /**
     * Rows to delete are chosen by perform; a null perform or a null result deletes nothing.
     */
    public synchronized void deleteInTx(String db_name, final OnDataChainRunnable<Iterable<OptionsItem>, OptionsItemDao, Object> perform) {
        $_saveDataDao(new Action2<OptionsItemDao, Object[]>() {
            @Override
            public void call(OptionsItemDao _dao_, Object[] object) {
                if (perform == null) return;
                Iterable<OptionsItem> array_result = perform.run(_dao_);
                if (array_result == null) return;
                _dao_.deleteInTx(array_result);
            }
        }, null, db_name);
    }

    public void deleteInTx(final OnDataChainRunnable<Iterable<OptionsItem>, OptionsItemDao, Object> perform) {
        deleteInTx("", perform);
    }

    /**
     * Each string is a primary key passed to deleteByKeyInTx, so all the rows go in a single
     * transaction.
     */
    public synchronized void deleteInTx(String db_name, final String... _keys) {
        $_saveDataDao(new Action2<OptionsItemDao, String[]>() {
            @Override
            public void call(OptionsItemDao _dao_, String[] _keys) {
                _dao_.deleteByKeyInTx(_keys);
            }
        }, _keys, db_name);
    }

    public void deleteInTx(final String... _keys) {
        deleteInTx("", _keys);
    }

    public synchronized void deleteInTx(String db_name, final Iterable<String> _keys) {
        $_saveDataDao(new Action2<OptionsItemDao, Iterable<String>>() {
            @Override
            public void call(OptionsItemDao _dao_, Iterable<String> _keys) {
                _dao_.deleteByKeyInTx(_keys);
            }
        }, _keys, db_name);
    }

    public void deleteInTx(final Iterable<String> _keys) {
        deleteInTx("", _keys);
    }

    /**
     * Clears the whole table once the schema check has run.
     */
    public synchronized void deleteInTxAll(String db_name) {
        $_saveDataDao(new Action2<OptionsItemDao, Object[]>() {
            @Override
            public void call(OptionsItemDao _dao_, Object[] data) {
                _dao_.deleteAll();
            }
        }, null, db_name);
    }

    public void deleteInTxAll() {
        deleteInTxAll("");
    }

    public synchronized OptionsItem getInfo(String db_name, final OnDataChainRunnable<OptionsItem, OptionsItemDao, Object> query_action) {
        // The array holder lets the callback swap in the found item. A null query_action or a null
        // query result leaves a fresh empty OptionsItem, so callers never receive null.
        final OptionsItem[] result = {new OptionsItem()};
        $_saveDataDao(new Action2<OptionsItemDao, Object[]>() {
            @Override
            public void call(OptionsItemDao _dao_, Object[] data) {
                if (query_action == null) return;
                OptionsItem data_item = query_action.run(_dao_);
                result[0] = (data_item == null ? new OptionsItem() : data_item);
            }
        }, null, db_name);
        return result[0];
    }

    public synchronized OptionsItem getInfo(final OnDataChainRunnable<OptionsItem, OptionsItemDao, Object> query_action) {
        return getInfo("", query_action);
    }

    public synchronized List<OptionsItem> getList(String db_name, final OnDataChainRunnable<List<OptionsItem>, OptionsItemDao, Object> query_action) {
        // Always returns a list; a null or empty query result gives an empty one.
        final List<OptionsItem> result = new ArrayList<>();
        $_saveDataDao(new Action2<OptionsItemDao, Object[]>() {
            @Override
            public void call(OptionsItemDao _dao_, Object[] data) {
                if (query_action == null) return;
                List<OptionsItem> data_item = query_action.run(_dao_);
                if (ObjectJudge.isNullOrEmpty(data_item)) return;
                result.addAll(data_item);
            }
        }, null, db_name);
        return result;
    }

    public List<OptionsItem> getList(final OnDataChainRunnable<List<OptionsItem>, OptionsItemDao, Object> query_action) {
        return getList("", query_action);
    }

    public synchronized long count(String db_name, final OnDataChainRunnable<QueryBuilder<OptionsItem>, OptionsItemDao, Object> query_action) {
        // MapEntry holds the count set inside the callback.
        final MapEntry result = new MapEntry();
        $_saveDataDao(new Action2<OptionsItemDao, Object[]>() {
            @Override
            public void call(OptionsItemDao _dao_, Object[] data) {
                if (query_action == null) return;
                QueryBuilder<OptionsItem> data_item = query_action.run(_dao_);
                if (data_item == null) return;
                result.setValue(data_item.count());
            }
        }, null, db_name);
        Long temp_value = (Long) result.getValue();
        // Without a value the count is 0, as when query_action returns no QueryBuilder.
        return temp_value == null ? 0 : temp_value;
    }

    public long count(final OnDataChainRunnable<QueryBuilder<OptionsItem>, OptionsItemDao, Object> query_action) {
        return count("", query_action);
    }

    public synchronized boolean exists(String db_name, final OnDataChainRunnable<QueryBuilder<OptionsItem>, OptionsItemDao, Object> query_action) {
        // Built on count: for example, 2 matching rows give true.
        long count = count(db_name, query_action);
        return count > 0L;
    }

    public boolean exists(final OnDataChainRunnable<QueryBuilder<OptionsItem>, OptionsItemDao, Object> query_action) {
        return exists("", query_action);
    }

    /**
     * args are passed as chain data, but the callback ignores them, and the result of _action is
     * dropped.
     */
    public synchronized void execute(String db_name, final OnDataChainRunnable<Void, OptionsItemDao, Object> _action, Object... args) {
        $_saveDataDao(new Action2<OptionsItemDao, Object[]>() {
            @Override
            public void call(OptionsItemDao _dao_, Object[] data) {
                if (_action == null) return;
                _action.run(_dao_);
            }
        }, args, db_name);
    }

    public void execute(final OnDataChainRunnable<Void, OptionsItemDao, Object> _action, Object... args) {
        execute("", _action, args);
    }

    public synchronized void updates(String db_name, final OnDataItemChangeRunnable<QueryBuilder<OptionsItem>, OptionsItemDao, List<OptionsItem>> query_action) {
        // A null query_action returns before the chain is queued, skipping the schema check too.
        if (query_action == null) return;
        $_saveDataDao(new Action2<OptionsItemDao, Object[]>() {
            @Override
            public void call(OptionsItemDao _dao_, Object[] data) {
                QueryBuilder<OptionsItem> data_item = query_action.run(_dao_);
                if (data_item == null) return;
                // The matched options are listed, modified in place by onDataItemChange, then
                // saved with updateInTx. Running the update before the callback would write the
                // unmodified rows.
                List<OptionsItem> _items = data_item.list();
                if (_items == null) return;
                query_action.onDataItemChange(_items);
                _dao_.updateInTx(_items);
            }
        }, null, db_name);
    }

    public synchronized void updates(final OnDataItemChangeRunnable<QueryBuilder<OptionsItem>, OptionsItemDao, List<OptionsItem>> query_action) {
        updates("", query_action);
    }

    public synchronized void updates(String db_name, final Collection<OptionsItem> items) {
        // A null or empty collection exits without queuing any database work.
        if (ObjectJudge.isNullOrEmpty(items)) return;
        $_saveDataDao(new Action2<OptionsItemDao, Collection<OptionsItem>>() {
            @Override
            public void call(OptionsItemDao _dao_, Collection<OptionsItem> data) {
                _dao_.updateInTx(data);
            }
        }, items, db_name);
    }

    public void updates(final Collection<OptionsItem> items) {
        updates("", items);
    }
}
