/*
 * Wraps a greenDAO DAO for ConfigCacheItem rows so that callers can save, delete, read, count and
 * update them without preparing the table themselves. Every public operation builds an Action2 and
 * passes it to the private $_saveDataDao, which gives the base class's addDataChain a runnable.
 * That runnable's run step creates the table if it is missing, adds any missing columns and hands
 * back the DAO. Its complete step then calls the action with that DAO and the data passed in.
 * Overloads without a type forward an empty string, and the read methods collect their results
 * into local holders.
 */
package com.garrenex.storage.entries;

import android.text.TextUtils;

import com.garrenex.libsdk.beans.MapEntry;
import com.garrenex.libsdk.events.Action2;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.ConfigCacheItem;
import com.garrenex.storage.daos.BaseCacheDao;
import com.garrenex.storage.daos.ColumnsCheck;
import com.garrenex.storage.daos.ConfigCacheItemDao;
import com.garrenex.storage.daos.DaoSession;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.events.OnDataItemChangeRunnable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 配置缓存
 */
public class ConfigCacheEntry extends BaseCacheDao
{
    /**
     * Shared entry point for every operation. run prepares the schema and returns the DAO, and
     * complete passes that DAO and t to perform. The literal "internal" and the caller's type both
     * go to addDataChain. Reads elsewhere take their result right after this method returns, so
     * that result reflects the action only if complete has already run by then.
     */
    private synchronized<T> void $_saveDataDao(Action2<ConfigCacheItemDao, T>perform,T t,String type)
    {
        try
        {
            this.addDataChain(new OnDataChainRunnable<ConfigCacheItemDao, DaoSession, T>()
            {
                @Override
                public void complete(ConfigCacheItemDao configCacheItemDao, T data)
                {
                    // A null action still lets run prepare the table and columns; only the data
                    // step is skipped.
                    if(perform == null)
                    {
                        return;
                    }
                    perform.call(configCacheItemDao,data);
                }

                @Override
                public ConfigCacheItemDao run(DaoSession daoSession)
                {
                    // createTable with true issues CREATE TABLE IF NOT EXISTS, so running this for
                    // every operation leaves an existing table and its rows untouched.
                    Database database = daoSession.getDatabase();
                    //  建表
                    ConfigCacheItemDao.createTable(database,true);
                    ConfigCacheItemDao configCacheItemDao = daoSession.getConfigCacheItemDao();
                    // An empty or null type is replaced by "internal" before the column check on
                    // rx_config_cache_list. Columns in the DAO's properties that the table lacks
                    // are added, so new entity fields do not break older databases.
                    new ColumnsCheck()
                            .addColumnIfNotExist(database, TextUtils.isEmpty(type) ? "internal" : type,"rx_config_cache_list",configCacheItemDao.getProperties());
                    return configCacheItemDao;
                }
            }, "internal" , type,t);
        }
        catch(Exception ex)
        {
            // Only exceptions thrown while handing the runnable to addDataChain land here. They
            // are logged and not rethrown, so callers simply see the default result, such as an
            // empty list, zero or a blank item.
            Logger.error(ex);
        }
    }

    /**
     * 保存数据
     * @param type
     * @param data
     */
    public synchronized void insertOrReplace(String type,final ConfigCacheItem... data)
    {
        // The varargs array itself is the chain data, so the action receives the same
        // ConfigCacheItem[] that the caller passed.
        $_saveDataDao(new Action2<ConfigCacheItemDao, ConfigCacheItem[]>()
        {
            @Override
            public void call(ConfigCacheItemDao configCacheItemDao, ConfigCacheItem... configs)
            {
                // A null array, as from insertOrReplace((ConfigCacheItem[]) null), ends the action
                // with no write.
                if(configs == null)
                {
                    return;
                }
                // The loop stops at the first item whose id autoFillId cannot fill. For example,
                // if the second of three items fails, the third is left as it was, yet all three
                // still go to the insert below.
                for(ConfigCacheItem config : configs)
                {
                    //  自动填充id
                    if(!autoFillId("","",config))
                    {
                        //  填充失败, 停止填充
                        break;
                    }
                }
                // One transaction inserts new rows or replaces rows whose key already exists.
                configCacheItemDao.insertOrReplaceInTx(configs);
            }
        }, data, type);
    }

    /**
     * 保存数据
     * @param data
     */
    public void insertOrReplace(final ConfigCacheItem... data)
    {
        // An empty type makes the column check fall back to "internal".
        insertOrReplace("",data);
    }

    /**
     * 保存数据
     * @param type
     * @param lst
     */
    public synchronized void insertOrReplace(String type,final Iterable<ConfigCacheItem> lst)
    {
        // Same flow as the array overload, but the Iterable is passed through, so it is walked
        // once for the ids and again by insertOrReplaceInTx.
        $_saveDataDao(new Action2<ConfigCacheItemDao, Iterable<ConfigCacheItem>>()
        {
            @Override
            public void call(ConfigCacheItemDao configCacheItemDao, Iterable<ConfigCacheItem> list)
            {
                if(list == null)
                {
                    return;
                }
                for(ConfigCacheItem config : list)
                {
                    //  自动填充id
                    if(!autoFillId("","",config))
                    {
                        //  填充失败, 停止填充
                        break;
                    }
                }
                // The Iterable is read a second time here, so it must allow repeated iteration.
                configCacheItemDao.insertOrReplaceInTx(list);
            }
        }, lst, type);
    }

    /**
     * 保存数据
     * @param lst
     */
    public void insertOrReplace(final Iterable<ConfigCacheItem> lst)
    {
        insertOrReplace("",lst);
    }

    /**
     * 删除数据
     * @param type
     * @param consumer
     */
    public synchronized void deleteInTx(String type,final OnDataChainRunnable<Iterable<ConfigCacheItem>, ConfigCacheItemDao, Object> consumer)
    {
        // The consumer chooses which rows to delete by returning them from its run call with the
        // DAO. No data is attached to the chain, so objects is null here.
        $_saveDataDao(new Action2<ConfigCacheItemDao, Object[]>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Object... objects)
            {
                if(consumer == null)
                {
                    return;
                }
                // A null consumer, or a null result from it, deletes nothing.
                Iterable<ConfigCacheItem> lst= consumer.run(logItemDao);
                if(lst == null)
                {
                    return;
                }
                logItemDao.deleteInTx(lst);
            }
        }, null, type);
    }

    /**
     * 删除数据
     * @param consumer
     */
    public void deleteInTx(final OnDataChainRunnable<Iterable<ConfigCacheItem>, ConfigCacheItemDao, Object> consumer)
    {
        deleteInTx("",consumer);
    }

    /**
     * 删除数据
     * @param type
     * @param ids
     */
    public synchronized void deleteInTx(String type,final String... ids)
    {
        // Rows are deleted by primary key in one transaction, and each string in ids is taken as a
        // key.
        $_saveDataDao(new Action2<ConfigCacheItemDao, String[]>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, String... ids)
            {
                logItemDao.deleteByKeyInTx(ids);
            }
        }, ids, type);
    }

    /**
     * 删除数据
     * @param ids
     */
    public void deleteInTx(final String... ids)
    {
        deleteInTx("",ids);
    }

    /**
     * 删除数据
     * @param type
     * @param lst
     */
    public synchronized void deleteInTx(String type,final Iterable<String> lst)
    {
        // Same as the varargs overload, but the keys come from an Iterable.
        $_saveDataDao(new Action2<ConfigCacheItemDao, Iterable<String>>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Iterable<String> iterable)
            {
                logItemDao.deleteByKeyInTx(iterable);
            }
        }, lst, type);
    }

    /**
     * 删除数据
     * @param lst
     */
    public void deleteInTx(final Iterable<String> lst)
    {
        deleteInTx("",lst);
    }

    /**
     * 删除数据
     * @param type
     */
    public synchronized void deleteInTxAll(String type)
    {
        // Removes every row in the table, whatever the type. The type only affects the column
        // check and the chain arguments.
        $_saveDataDao(new Action2<ConfigCacheItemDao, Object[]>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Object[] objects)
            {
                logItemDao.deleteAll();
            }
        }, null, type);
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
     * @param type
     * @param consumer
     * @return
     */
    public synchronized ConfigCacheItem getInfo(String type,final OnDataChainRunnable<ConfigCacheItem,ConfigCacheItemDao,Object> consumer)
    {
        // A one-element array lets the inner class replace the result. It starts as an empty
        // ConfigCacheItem, so this method never returns null.
        final ConfigCacheItem[] dataItems = {new ConfigCacheItem()};
        $_saveDataDao(new Action2<ConfigCacheItemDao, Object[]>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Object[] objects)
            {
                if(consumer == null)
                {
                    return;
                }
                ConfigCacheItem item = consumer.run(logItemDao);
                // A null result from the consumer becomes a fresh empty item, so callers test
                // fields rather than null.
                dataItems[0] = item == null ? new ConfigCacheItem():item;
            }
        }, null, type);
        return dataItems[0];
    }

    /**
     * 获取数据
     * @param consumer
     * @return
     */
    public synchronized ConfigCacheItem getInfo(final OnDataChainRunnable<ConfigCacheItem,ConfigCacheItemDao,Object> consumer)
    {
        return getInfo("",consumer);
    }

    /**
     * 获取数据集合
     * @param type
     * @param consumer
     * @return
     */
    public synchronized List<ConfigCacheItem> getList(String type,final OnDataChainRunnable<List<ConfigCacheItem>,ConfigCacheItemDao,Object> consumer)
    {
        // A final list that the action fills with addAll, because the inner class cannot reassign
        // a local variable.
        final List<ConfigCacheItem> lst = new ArrayList<>();
        $_saveDataDao(new Action2<ConfigCacheItemDao, Object[]>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Object[] objects)
            {
                if(consumer == null)
                {
                    return;
                }
                List<ConfigCacheItem> list = consumer.run(logItemDao);
                // A null or empty result leaves lst empty, and an empty list rather than null is
                // returned.
                if(ObjectJudge.isNullOrEmpty(list))
                {
                    return;
                }
                lst.addAll(list);
            }
        }, null, type);
        return lst;
    }

    /**
     * 获取数据集合
     * @param consumer
     * @return
     */
    public List<ConfigCacheItem> getList(final OnDataChainRunnable<List<ConfigCacheItem>,ConfigCacheItemDao,Object> consumer)
    {
        return getList("",consumer);
    }

    /**
     * 统计数量
     * @param type
     * @param consumer
     * @return
     */
    public synchronized long count(String type,final OnDataChainRunnable<QueryBuilder<ConfigCacheItem>,ConfigCacheItemDao,Object> consumer)
    {
        // MapEntry holds the count across the inner-class boundary, and its value stays null
        // unless a query actually runs.
        final MapEntry countEntry = new MapEntry<>();
        $_saveDataDao(new Action2<ConfigCacheItemDao, Object[]>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Object[] objects)
            {
                if(consumer == null)
                {
                    return;
                }
                QueryBuilder<ConfigCacheItem> queryBuilder = consumer.run(logItemDao);
                if(queryBuilder == null)
                {
                    return;
                }
                // The QueryBuilder supplied by the consumer sets the filter, and count() runs a
                // SELECT COUNT for it.
                countEntry.setValue(queryBuilder.count());
            }
        }, null, type);
        // A null value means no count was stored. That happens when the consumer or its
        // QueryBuilder was null, and it is reported as 0.
        Long count = (Long) countEntry.getValue();
        return count == null?0:count;
    }

    /**
     * 统计数量
     * @param consumer
     * @return
     */
    public long count(final OnDataChainRunnable<QueryBuilder<ConfigCacheItem>,ConfigCacheItemDao,Object> consumer)
    {
        return count("",consumer);
    }

    /**
     * 是否存在数据
     * @param type
     * @param consumer
     * @return
     */
    public synchronized boolean exists(String type,final OnDataChainRunnable<QueryBuilder<ConfigCacheItem>,ConfigCacheItemDao,Object> consumer)
    {
        // Uses count, so a query that matches 2 rows gives true and a null consumer gives false.
        return count(type,consumer) > 0;
    }

    /**
     * 是否存在数据
     * @param consumer
     * @return
     */
    public boolean exists(final OnDataChainRunnable<QueryBuilder<ConfigCacheItem>,ConfigCacheItemDao,Object> consumer)
    {
        return exists("",consumer);
    }

    /**
     * 执行代码逻辑
     * @param type
     * @param consumer
     * @param objects
     */
    public synchronized void execute(String type,final OnDataChainRunnable<Void,ConfigCacheItemDao,Object> consumer,Object ... objects)
    {
        // The consumer is run with the DAO, and its return value is discarded. The objects array
        // is attached as the chain data, but this action does not read it.
        $_saveDataDao(new Action2<ConfigCacheItemDao, Object[]>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Object[] objs)
            {
                if(consumer == null)
                {
                    return;
                }
                consumer.run(logItemDao);
            }
        }, objects, type);
    }

    /**
     * 执行代码逻辑
     * @param consumer
     * @param objects
     */
    public void execute(final OnDataChainRunnable<Void,ConfigCacheItemDao,Object> consumer,Object ... objects)
    {
        execute("",consumer,objects);
    }

    /**
     * 自动更新了列表中满足指定条件的数据的某列
     * @param type
     * @param runnable
     */
    public synchronized void updates(String type, final OnDataItemChangeRunnable<QueryBuilder<ConfigCacheItem>,ConfigCacheItemDao, List<ConfigCacheItem>> runnable)
    {
        //  会自动更新满足指定条件的某列自己的数据
        if(runnable == null)
        {
            // A null runnable returns before anything is scheduled, so in this case the table and
            // column preparation is skipped as well.
            return;
        }
        $_saveDataDao(new Action2<ConfigCacheItemDao, Object[]>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Object[] objects)
            {
                QueryBuilder<ConfigCacheItem> queryBuilder = runnable.run(logItemDao);
                if(queryBuilder == null)
                {
                    return;
                }
                // Rows matching the runnable's QueryBuilder are loaded as entities, so changes
                // made to them can be written back.
                List<ConfigCacheItem> lst = queryBuilder.list();
                if(lst == null)
                {
                    return;
                }
                // The runnable edits the loaded entities in place before the update. Writing first
                // would store the old values.
                runnable.onDataItemChange(lst);
                // Rows are written back by primary key in one transaction, so the runnable should
                // change fields other than the key.
                logItemDao.updateInTx(lst);
            }
        }, null, type);
    }

    /**
     * 自动更新了列表中满足指定条件的数据的某列
     * @param runnable
     */
    public synchronized void updates(final OnDataItemChangeRunnable<QueryBuilder<ConfigCacheItem>,ConfigCacheItemDao, List<ConfigCacheItem>> runnable)
    {
        updates("",runnable);
    }

    /**
     * 更新集合数据
     * @param type
     * @param lst
     */
    public synchronized void updates(String type, final Collection<ConfigCacheItem> lst)
    {
        // A null or empty collection returns before addDataChain, so no table or column work takes
        // place.
        if(ObjectJudge.isNullOrEmpty(lst))
        {
            return;
        }
        $_saveDataDao(new Action2<ConfigCacheItemDao, Collection<ConfigCacheItem>>()
        {
            @Override
            public void call(ConfigCacheItemDao logItemDao, Collection<ConfigCacheItem> collection)
            {
                // Each entity is updated by its primary key, and an entity whose key matches no
                // row changes nothing.
                logItemDao.updateInTx(collection);
            }
        }, lst, type);
    }

    /**
     * 更新集合数据
     * @param lst
     */
    public void updates(final Collection<ConfigCacheItem> lst)
    {
        updates("",lst);
    }
}
