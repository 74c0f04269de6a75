/*
 * Wraps the greenDAO PathCacheInfoItemDao for the rx_path_cache_data_item table, and sends every
 * public operation through $_saveDataDao. That method gives addDataChain a two-step callback: run
 * creates the table if it is absent, adds any missing columns and returns the dao; complete then
 * hands the dao and the operation's argument to an Action2 that does the insert, delete, query or
 * update. Overloads without a tagKey pass an empty string. The reads getInfo, getList and count
 * fill holder objects captured by their callbacks and return them once $_saveDataDao returns.
 */
package com.garrenex.storage.entries;

import android.text.TextUtils;

import com.garrenex.libsdk.beans.MapEntry;
import com.garrenex.libsdk.events.Action2;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.PathCacheInfoItem;
import com.garrenex.storage.daos.BaseCacheDao;
import com.garrenex.storage.daos.ColumnsCheck;
import com.garrenex.storage.daos.DaoSession;
import com.garrenex.storage.daos.PathCacheInfoItemDao;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.events.OnDataItemChangeRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * des: path cache data entry
 *      before each operation the table is created if it does not exist
 *      and missing columns are added
 */
public class PathCacheDataEntry extends BaseCacheDao {

    /**
     * Every public operation ends here, so table and column setup runs before each operation's
     * action. Exceptions thrown while adding the chain step are logged and swallowed, so callers
     * get no failure signal. A null perform still runs the setup but does nothing afterwards.
     */
    private synchronized <T> void $_saveDataDao(final Action2<PathCacheInfoItemDao, T> perform, final T first_second, final String tagKey) {
        try {
            addDataChain(new OnDataChainRunnable<PathCacheInfoItemDao, DaoSession, T>(){

                @Override
                public PathCacheInfoItemDao run(DaoSession daoSession) {
                    Database db = daoSession.getDatabase();
                    // The true flag makes createTable skip creation when the table already exists,
                    // so existing rows are kept.
                    PathCacheInfoItemDao.createTable(db, true);
                    PathCacheInfoItemDao dao = daoSession.getPathCacheInfoItemDao();
                    // An empty or null tagKey is replaced by "internal" for the column check only;
                    // the raw tagKey still goes to addDataChain.
                    new ColumnsCheck().addColumnIfNotExist(
                            db,
                            TextUtils.isEmpty(tagKey) ? "internal" : tagKey,
                            "rx_path_cache_data_item",
                            dao.getProperties()
                    );

                    return dao;
                }

                @Override
                public void complete(PathCacheInfoItemDao pathCacheInfoItemDao, T first_second_param) {
                    if (perform == null) return;
                    perform.call(pathCacheInfoItemDao, first_second_param);
                }
            }, "internal", tagKey, first_second);
        }catch (Exception e) {
            Logger.error(e);
        }
    }

    public synchronized void insertOrReplace(String tagKey, final PathCacheInfoItem... dataItems) {
        $_saveDataDao(new Action2<PathCacheInfoItemDao, PathCacheInfoItem[]>() {
            @Override
            public void call(PathCacheInfoItemDao dao, PathCacheInfoItem... param) {
                // A null varargs array means nothing is filled or written.
                if (param == null) return;
                // autoFillId is applied to items in order, and the loop stops at the first item
                // for which it returns false, so later items are never passed to it.
                for (PathCacheInfoItem item : param) {
                    if (autoFillId("", "", item)) continue;
                    break;
                }
                // The whole array is written in one transaction, including items skipped by the
                // early break.
                dao.insertOrReplaceInTx(param);
            }
        }, dataItems, tagKey);
    }

    public void insertOrReplace(PathCacheInfoItem... dataItems){
        insertOrReplace("", dataItems);
    }

    public synchronized void insertOrReplace(String tagKey, final Iterable<PathCacheInfoItem> dataItems) {
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Iterable<PathCacheInfoItem>>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Iterable<PathCacheInfoItem> param) {
                // This mirrors the array overload; the Iterable is walked twice, once for
                // autoFillId and once by insertOrReplaceInTx.
                if (param == null) return;
                for (PathCacheInfoItem item : param) {
                    if (autoFillId("", "", item)) continue;
                    break;
                }
                dao.insertOrReplaceInTx(param);
            }
        }, dataItems, tagKey);
    }

    public void insertOrReplace(Iterable<PathCacheInfoItem> dataItems){
        insertOrReplace("", dataItems);
    }

    /**
     * The caller's runable picks the rows to delete from the dao. A null runable or a null result
     * deletes nothing, though the table setup has already run.
     */
    public synchronized void deleteInTx(String tagKey, final OnDataChainRunnable<Iterable<PathCacheInfoItem>, PathCacheInfoItemDao, Object> runable) {
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Object[]>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Object[] first_second_param) {
                if (runable == null) return;
                Iterable<PathCacheInfoItem> source = runable.run(dao);
                if (source == null) return;
                dao.deleteInTx(source);
            }
        }, null, tagKey);
    }

    public void deleteInTx(OnDataChainRunnable<Iterable<PathCacheInfoItem>, PathCacheInfoItemDao, Object> runable) {
        deleteInTx("",runable);
    }

    public synchronized void deleteInTx(String tagKey, final String... keys) {
        $_saveDataDao(new Action2<PathCacheInfoItemDao, String[]>() {
            @Override
            public void call(PathCacheInfoItemDao dao, String[] param) {
                // The strings are treated as primary keys, and all matching rows go in one
                // transaction.
                dao.deleteByKeyInTx(param);
            }
        }, keys, tagKey);
    }

    public void deleteInTx(final String... keys) {
        deleteInTx("", keys);
    }

    public synchronized void deleteInTx(String tagKey, final Iterable<String> keys) {
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Iterable<String>>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Iterable<String> param) {
                dao.deleteByKeyInTx(param);
            }
        }, keys, tagKey);
    }

    public void deleteInTx(Iterable<String> keys) {
        deleteInTx("", keys);
    }

    public synchronized void deleteInTxAll(String tagKey) {
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Object[]>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Object[] first_second_param) {
                // Removes every row in the table. The tagKey only labels the chain step and the
                // column check; it does not scope the delete.
                dao.deleteAll();
            }
        }, null, tagKey);
    }

    public void deleteInTxAll() {
        deleteInTxAll("");
    }

    public synchronized PathCacheInfoItem getInfo(String tagKey, final OnDataChainRunnable<PathCacheInfoItem, PathCacheInfoItemDao, Object> runable) {
        // A one-element array lets the anonymous class assign the result. It starts as an empty
        // item, and null results are replaced too, so the method never returns null.
        final PathCacheInfoItem[] dataItems = new PathCacheInfoItem[]{ new PathCacheInfoItem() };
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Object[]>() {
            @Override
            public void call(PathCacheInfoItemDao value_dao, Object[] first_second_param) {
                if (runable == null) return;
                PathCacheInfoItem dataItem = runable.run(value_dao);
                dataItems[0] = dataItem == null ? new PathCacheInfoItem() : dataItem;
            }
        }, null, tagKey);
        // If the callback has not run by this point, the default empty item is returned.
        return dataItems[0];
    }

    public synchronized PathCacheInfoItem getInfo(OnDataChainRunnable<PathCacheInfoItem, PathCacheInfoItemDao, Object> runable) {
        return getInfo("", runable);
    }

    public synchronized List<PathCacheInfoItem> getList(String tagKey, final OnDataChainRunnable<List<PathCacheInfoItem>, PathCacheInfoItemDao, Object> runable) {
        // The returned list is never null. It stays empty when runable is null or its result is
        // null or empty.
        final List<PathCacheInfoItem> lst = new ArrayList<>();
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Object[]>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Object[] first_second_param) {
                if (runable == null) return;
                List<PathCacheInfoItem> source = runable.run(dao);
                if (ObjectJudge.isNullOrEmpty(source)) return;
                lst.addAll(source);
            }
        }, null, tagKey);
        return lst;
    }

    public List<PathCacheInfoItem> getList(OnDataChainRunnable<List<PathCacheInfoItem>, PathCacheInfoItemDao, Object> runable) {
        return getList("", runable);
    }

    public synchronized long count(String tagKey, final OnDataChainRunnable<QueryBuilder<PathCacheInfoItem>, PathCacheInfoItemDao, Object> runable) {
        // A holder for the count, since the anonymous class cannot assign a local long.
        final MapEntry<String, Long> rxCount = new MapEntry<>();
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Object[]>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Object[] first_second_param) {
                if (runable == null) return;
                QueryBuilder<PathCacheInfoItem> querybuilder = runable.run(dao);
                if (querybuilder == null) return;
                rxCount.setValue(querybuilder.count());
            }
        }, null, tagKey);
        Long temp_count = rxCount.getValue();
        // An unset value becomes 0. For example, a builder matching 3 rows gives 3, while a null
        // runable or null builder gives 0.
        return temp_count == null ? 0l : temp_count;
    }

    public long count(OnDataChainRunnable<QueryBuilder<PathCacheInfoItem>, PathCacheInfoItemDao, Object> runable) {
        return count("", runable);
    }

    public synchronized boolean exists(String tagKey, OnDataChainRunnable<QueryBuilder<PathCacheInfoItem>, PathCacheInfoItemDao, Object> runable) {
        // True only when the count is at least 1, so a null runable or null builder yields false.
        return count(tagKey, runable) > 0l;
    }

    public boolean exists(OnDataChainRunnable<QueryBuilder<PathCacheInfoItem>, PathCacheInfoItemDao, Object> runable) {
        return exists("", runable);
    }

    /**
     * first_second is passed along as the chain's extra, but this callback ignores it. The runable
     * gets only the dao and its return value is discarded.
     */
    public synchronized void execute(String tagKey, final OnDataChainRunnable<Void, PathCacheInfoItemDao, Object> runable, Object... first_second) {
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Object[]>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Object[] first_second_param) {
                if (runable == null) return;
                runable.run(dao);
            }
        }, first_second, tagKey);
    }

    public void execute(OnDataChainRunnable<Void, PathCacheInfoItemDao, Object> runable, Object... first_second) {
        execute("", runable, first_second);
    }

    public synchronized void updates(String tagKey, final OnDataItemChangeRunnable<QueryBuilder<PathCacheInfoItem>, PathCacheInfoItemDao, List<PathCacheInfoItem>> runable) {
        // Returns before any table setup, unlike the query-based overloads, which set up even with
        // a null runable.
        if (runable == null) return;
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Object[]>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Object[] first_second_param) {
                QueryBuilder<PathCacheInfoItem> querybuilder = runable.run(dao);
                if (querybuilder == null) return;
                List<PathCacheInfoItem> items = querybuilder.list();
                if (items == null) return;
                // The callback edits the loaded items in place, and updateInTx then writes those
                // edits back in one transaction. For example, setting a field on 5 fetched items
                // updates those 5 rows.
                runable.onDataItemChange(items);
                dao.updateInTx(items);
            }
        }, null, tagKey);
    }

    public synchronized void updates(OnDataItemChangeRunnable<QueryBuilder<PathCacheInfoItem>, PathCacheInfoItemDao, List<PathCacheInfoItem>> runable) {
        updates("", runable);
    }

    public synchronized void updates(String tagKey, final Collection<PathCacheInfoItem> dataItems) {
        // Null or empty input returns before the table setup and never reaches updateInTx.
        if (ObjectJudge.isNullOrEmpty(dataItems)) return;
        $_saveDataDao(new Action2<PathCacheInfoItemDao, Collection<PathCacheInfoItem>>() {
            @Override
            public void call(PathCacheInfoItemDao dao, Collection<PathCacheInfoItem> first_second_param) {
                dao.updateInTx(first_second_param);
            }
        }, dataItems, tagKey);
    }

    public void updates(Collection<PathCacheInfoItem> dataItems) {
        updates("", dataItems);
    }
 }
