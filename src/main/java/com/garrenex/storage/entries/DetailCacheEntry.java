/*
 * Gives DetailCacheItem rows the same set of operations: insert or replace, delete, get one, list,
 * count, exists, free execution and update. Each method builds an Action2 that works on a
 * DetailCacheItemDao and sends it through the private $_saveDataDao, which hands addDataChain a
 * runnable. That runnable's run step prepares the rx_detail_cache_data table and returns the DAO,
 * and its complete step applies the action to that DAO with the data it was given. Here the
 * fallback label is "privacy" rather than "internal", and overloads without a type pass an empty
 * string.
 */
package com.garrenex.storage.entries;

import android.text.TextUtils;

import com.garrenex.libsdk.beans.MapEntry;
import com.garrenex.libsdk.events.Action2;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.DetailCacheItem;
import com.garrenex.storage.daos.BaseCacheDao;
import com.garrenex.storage.daos.ColumnsCheck;
import com.garrenex.storage.daos.DaoSession;
import com.garrenex.storage.daos.DetailCacheItemDao;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.events.OnDataItemChangeRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 通用数据缓存
 */
public class DetailCacheEntry extends BaseCacheDao
{

    /**
     * Every public method funnels into this method. The label "privacy", the caller's type and t
     * all go to addDataChain. Results that other methods read after it returns are meaningful only
     * once complete has run.
     */
    private synchronized <T> void $_saveDataDao(Action2<DetailCacheItemDao, T>perform, T t, String type)
    {
        try
        {
            this.addDataChain(new OnDataChainRunnable<DetailCacheItemDao, DaoSession, T>()
            {
                @Override
                public void complete(DetailCacheItemDao dao, T data)
                {
                    // With no action, only the schema preparation in run happens.
                    if(perform == null)
                    {
                        return;
                    }
                    perform.call(dao,data);
                }

                @Override
                public DetailCacheItemDao run(DaoSession daoSession)
                {
                    // The table is created only if absent, since createTable with true uses IF NOT
                    // EXISTS. This makes it harmless to repeat on each call.
                    Database database = daoSession.getDatabase();
                    //  建表
                    DetailCacheItemDao.createTable(database,true);
                    DetailCacheItemDao dao = daoSession.getDetailCacheItemDao();
                    //  检测列是否存在, 不存在则创建
                    new ColumnsCheck().addColumnIfNotExist(database, TextUtils.isEmpty(type) ? "privacy" : type, "rx_detail_cache_data", dao.getProperties());
                    return dao;
                }
            },"privacy",type,t);
        }
        catch(Exception ex)
        {
            // Exceptions raised while submitting to addDataChain are logged and swallowed. Methods
            // that return values then fall back to their defaults.
            Logger.error(ex);
        }

    }

    /**
     * 保存数据
     * @param data
     * @param type
     */
    public synchronized void insertOrReplace(String type, final DetailCacheItem... data)
    {
        // The caller's array is passed as the chain data and received back as items.
        $_saveDataDao(new Action2<DetailCacheItemDao, DetailCacheItem[]>()
        {
            @Override
            public void call(DetailCacheItemDao dao, DetailCacheItem... items)
            {
                // A null array leads to no write.
                if(items == null)
                {
                    return;
                }
                // Ids are filled in order until autoFillId returns false. The remaining items keep
                // their ids, and every item is still included in the insert that follows.
                for(DetailCacheItem item : items)
                {
                    //  自动填充id
                    if(!autoFillId("","",item))
                    {
                        //  填充失败, 停止填充
                        break;
                    }
                }
                // One transaction inserts each item, replacing any row with the same key.
                dao.insertOrReplaceInTx(items);
            }
        }, data,type);
    }

    /**
     * 保存数据
     * @param data
     */
    public void insertOrReplace(final DetailCacheItem... data)
    {
        // The empty type gives the "privacy" default for the column check.
        insertOrReplace("", data);
    }

    /**
     * 保存数据
     * @param lst
     * @param type
     */
    public synchronized void insertOrReplace(String type, final Iterable<DetailCacheItem> lst)
    {
        // The Iterable is iterated twice, once in the loop and once inside insertOrReplaceInTx.
        $_saveDataDao(new Action2<DetailCacheItemDao, Iterable<DetailCacheItem>>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Iterable<DetailCacheItem> items)
            {
                if(items == null)
                {
                    return;
                }
                for(DetailCacheItem item : items)
                {
                    //  自动填充id
                    if(!autoFillId("","",item))
                    {
                        //  填充失败, 停止填充
                        break;
                    }
                }
                dao.insertOrReplaceInTx(items);
            }
        }, lst,type);
    }

    /**
     * 保存数据
     * @param lst
     */
    public void insertOrReplace(final Iterable<DetailCacheItem> lst)
    {
        insertOrReplace("", lst);
    }

    /**
     * 删除数据
     * @param consumer
     * @param type
     */
    public synchronized void deleteInTx(String type, final OnDataChainRunnable<Iterable<DetailCacheItem>, DetailCacheItemDao, Object> consumer)
    {
        // The consumer picks the rows to delete by using the DAO, and null is passed as the chain
        // data.
        $_saveDataDao(new Action2<DetailCacheItemDao, Object[]>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Object[] objects)
            {
                if(consumer == null)
                {
                    return;
                }
                // A null consumer or a null Iterable skips the delete.
                Iterable<DetailCacheItem> items = consumer.run(dao);
                if(items == null)
                {
                    return;
                }
                dao.deleteInTx(items);
            }
        }, null,type);
    }

    /**
     * 删除数据
     * @param consumer
     */
    public void deleteInTx(final OnDataChainRunnable<Iterable<DetailCacheItem>, DetailCacheItemDao, Object> consumer)
    {
        deleteInTx("", consumer);
    }

    /**
     * 删除数据
     * @param type
     * @param ids
     */
    public synchronized void deleteInTx(String type, final String... ids)
    {
        // Each string is treated as a primary key, and all matching rows are removed in one
        // transaction.
        $_saveDataDao(new Action2<DetailCacheItemDao, String[]>()
        {
            @Override
            public void call(DetailCacheItemDao dao, String[] strings)
            {
                dao.deleteByKeyInTx(strings);
            }
        }, ids,type);
    }

    /**
     * Uses the empty type, so the column check falls back to "privacy".
     */
    public void deleteInTx(final String... ids)
    {
        deleteInTx("", ids);
    }

    /**
     * 删除数据
     * @param lst
     * @param type
     */
    public synchronized void deleteInTx(String type, final Iterable<String> lst)
    {
        // Deletes by key, taking the keys from an Iterable instead of an array.
        $_saveDataDao(new Action2<DetailCacheItemDao, Iterable<String>>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Iterable<String> iterable)
            {
                dao.deleteByKeyInTx(iterable);
            }
        }, lst,type);
    }

    /**
     * 删除数据
     * @param lst
     */
    public void deleteInTx(final Iterable<String> lst)
    {
        deleteInTx("", lst);
    }

    /**
     * 删除数据
     * @param type
     */
    public synchronized void deleteInTxAll(String type)
    {
        // Clears the whole table, and the type does not narrow what is removed.
        $_saveDataDao(new Action2<DetailCacheItemDao, Object[]>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Object[] objects)
            {
                dao.deleteAll();
            }
        }, null,type);
    }

    /**
     * 删除数据
     */
    public void deleteInTxAll()
    {
        deleteInTxAll("");
    }

    /**
     * 获取数据
     * @param consumer
     * @param type
     * @return
     */
    public synchronized DetailCacheItem getInfo(String type, final OnDataChainRunnable<DetailCacheItem,DetailCacheItemDao,Object> consumer)
    {
        // The single-element array starts with an empty DetailCacheItem. If the consumer is null
        // or returns null, that blank item is returned instead of null.
        final DetailCacheItem[] items = {new DetailCacheItem()};
        $_saveDataDao(new Action2<DetailCacheItemDao, Object[]>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Object[] objects)
            {
                if(consumer == null)
                {
                    return;
                }
                DetailCacheItem item = consumer.run(dao);
                items[0] = item == null ? new DetailCacheItem():item;
            }
        }, null,type);
        return items[0];
    }

    /**
     * 获取数据
     * @param consumer
     * @return
     */
    public synchronized DetailCacheItem getInfo(final OnDataChainRunnable<DetailCacheItem,DetailCacheItemDao,Object> consumer)
    {
        return getInfo("",consumer);
    }

    /**
     * 获取数据集合
     * @param consumer
     * @param type
     * @return
     */
    public synchronized List<DetailCacheItem> getList(String type, final OnDataChainRunnable<List<DetailCacheItem>,DetailCacheItemDao,Object> consumer)
    {
        // This list is returned as is and stays empty when the consumer is null or yields no rows.
        final List<DetailCacheItem> lst = new ArrayList<>();
        $_saveDataDao(new Action2<DetailCacheItemDao, Object[]>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Object[] objects)
            {
                if(consumer == null)
                {
                    return;
                }
                List<DetailCacheItem> list = consumer.run(dao);
                // Null and empty results are treated alike, and nothing is appended.
                if(ObjectJudge.isNullOrEmpty(list))
                {
                    return;
                }
                lst.addAll(list);
            }
        }, null,type);
        return lst;
    }

    /**
     * 获取数据集合
     * @param consumer
     * @return
     */
    public List<DetailCacheItem> getList(final OnDataChainRunnable<List<DetailCacheItem>,DetailCacheItemDao,Object> consumer)
    {
        return getList("",consumer);
    }

    /**
     * 统计数量
     * @param consumer
     * @param type
     * @return
     */
    public synchronized long count(String type, final OnDataChainRunnable<QueryBuilder<DetailCacheItem>,DetailCacheItemDao,Object> consumer)
    {
        // The holder's value remains null unless a QueryBuilder is obtained and counted.
        final MapEntry countEntry = new MapEntry<>();
        $_saveDataDao(new Action2<DetailCacheItemDao, Object[]>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Object[] objects)
            {
                if(consumer == null)
                {
                    return;
                }
                QueryBuilder<DetailCacheItem> query = consumer.run(dao);
                if(query == null)
                {
                    return;
                }
                // count() evaluates the consumer's filter in SQL and returns the number of
                // matching rows.
                countEntry.setValue(query.count());
            }
        }, null,type);
        // A null value from a skipped query becomes 0, while a query matching 5 rows returns 5.
        Long count = (Long) countEntry.getValue();
        return count == null? 0:count;
    }

    /**
     * 统计数量
     * @param consumer
     * @return
     */
    public long count(final OnDataChainRunnable<QueryBuilder<DetailCacheItem>,DetailCacheItemDao,Object> consumer)
    {
        return count("",consumer);
    }

    /**
     * 是否存在数据
     * @param consumer
     * @param type
     * @return
     */
    public synchronized boolean exists(String type, final OnDataChainRunnable<QueryBuilder<DetailCacheItem>,DetailCacheItemDao,Object> consumer)
    {
        // True only for a count of 1 or more, so a null consumer or QueryBuilder yields false.
        return count(type,consumer) > 0;
    }

    /**
     * 是否存在数据
     * @param consumer
     * @return
     */
    public boolean exists(final OnDataChainRunnable<QueryBuilder<DetailCacheItem>,DetailCacheItemDao,Object> consumer)
    {
        return exists("",consumer);
    }

    /**
     * 执行代码逻辑
     * @param consumer
     * @param type
     * @param objects
     */
    public synchronized void execute(String type, final OnDataChainRunnable<Void,DetailCacheItemDao,Object> consumer, Object ... objects)
    {
        // The consumer receives only the DAO, and whatever it returns is dropped. The objects
        // array travels as chain data that this action does not use.
        $_saveDataDao(new Action2<DetailCacheItemDao, Object[]>()
        {
            @Override
            public void call(DetailCacheItemDao detailCacheItemDao, Object[] objs)
            {
                if(consumer == null)
                {
                    return;
                }
                consumer.run(detailCacheItemDao);
            }
        }, objects,type);
    }

    /**
     * 执行代码逻辑
     * @param consumer
     * @param objects
     */
    public void execute(final OnDataChainRunnable<Void,DetailCacheItemDao,Object> consumer, Object ... objects)
    {
        execute("",consumer,objects);
    }

    /**
     * 自动更新了列表中满足指定条件的数据的某列
     * @param runnable
     * @param type
     */
    public synchronized void updates(String type, final OnDataItemChangeRunnable<QueryBuilder<DetailCacheItem>,DetailCacheItemDao, List<DetailCacheItem>> runnable)
    {
        // Returning here skips scheduling entirely, so no table or column preparation occurs.
        if(runnable == null)
        {
            return;
        }
        $_saveDataDao(new Action2<DetailCacheItemDao, Object[]>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Object[] objects)
            {
                QueryBuilder<DetailCacheItem> queryBuilder = runnable.run(dao);
                if(queryBuilder == null)
                {
                    return;
                }
                // Matching rows are loaded as entities so that the runnable can change them.
                List<DetailCacheItem> lst = queryBuilder.list();
                if(lst == null)
                {
                    return;
                }
                // Changes must be applied before updateInTx, because the update writes the
                // entities' current field values.
                runnable.onDataItemChange(lst);
                // Writes each changed entity back by primary key in one transaction.
                dao.updateInTx(lst);
            }
        }, null,type);
    }

    /**
     * 自动更新了列表中满足指定条件的数据的某列
     * @param runnable
     */
    public synchronized void updates(final OnDataItemChangeRunnable<QueryBuilder<DetailCacheItem>,DetailCacheItemDao, List<DetailCacheItem>> runnable)
    {
        updates("",runnable);
    }

    /**
     * 更新数据
     * @param lst
     * @param type
     */
    public synchronized void updates(String type, final Collection<DetailCacheItem> lst)
    {
        // Nothing is scheduled for a null or empty collection.
        if(ObjectJudge.isNullOrEmpty(lst))
        {
            return;
        }
        $_saveDataDao(new Action2<DetailCacheItemDao, Collection<DetailCacheItem>>()
        {
            @Override
            public void call(DetailCacheItemDao dao, Collection<DetailCacheItem> items)
            {
                // Updates are matched by primary key, so an entity whose key has no row updates
                // nothing.
                dao.updateInTx(items);
            }
        }, lst,type);
    }

    /**
     * 更新数据
     * @param lst
     */
    public void updates(final Collection<DetailCacheItem> lst)
    {
        // Forwards with an empty type, so the column check uses "privacy".
        updates("",lst);
    }
}
