/*
 * Builds one DAO per entity type over a single open database and registers each under its entity
 * class, so the session's generic methods and the typed getters reach the same DAO objects.
 * BaseCacheDao.addDataChain builds a session from helper.getWritableDb() and passes it to the
 * caller's runnable. It then hands the helper to DBManager.close once the runnable completes, so
 * nothing should keep the session past that call.
 */
package com.garrenex.storage.daos;

import com.garrenex.storage.beans.CacheDataItem;
import com.garrenex.storage.beans.ConfigCacheItem;
import com.garrenex.storage.beans.DetailCacheItem;
import com.garrenex.storage.beans.LogicDataItem;
import com.garrenex.storage.beans.OptionsItem;
import com.garrenex.storage.beans.PathCacheInfoItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session over one open database, holding a DAO per entity. Sessions are short-lived (one per
 * BaseCacheDao.addDataChain call), so no identity scope is kept: every read comes from the table.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * All six DAOs share this session's database, so work done through any of them goes to the
     * same database.
     */
    private final CacheDataItemDao cacheDataItemDao;
    private final ConfigCacheItemDao configCacheItemDao;
    private final DetailCacheItemDao detailCacheItemDao;
    private final LogicDataItemDao logicDataItemDao;
    private final OptionsItemDao optionsItemDao;
    private final PathCacheInfoItemDao pathCacheInfoItemDao;

    public DaoSession(Database db) {
        super(db);

        // Every DAO must exist before registerDao runs below, because registration stores the
        // object itself.
        cacheDataItemDao = new CacheDataItemDao(newConfig(db, CacheDataItemDao.class), this);
        configCacheItemDao = new ConfigCacheItemDao(newConfig(db, ConfigCacheItemDao.class), this);
        detailCacheItemDao = new DetailCacheItemDao(newConfig(db, DetailCacheItemDao.class), this);
        logicDataItemDao = new LogicDataItemDao(newConfig(db, LogicDataItemDao.class), this);
        optionsItemDao = new OptionsItemDao(newConfig(db, OptionsItemDao.class), this);
        pathCacheInfoItemDao = new PathCacheInfoItemDao(newConfig(db, PathCacheInfoItemDao.class), this);

        // Registration maps an entity class to its DAO, which lets AbstractDaoSession methods such
        // as insert(entity) find the DAO from the entity's class.
        registerDao(CacheDataItem.class, cacheDataItemDao);
        registerDao(ConfigCacheItem.class, configCacheItemDao);
        registerDao(DetailCacheItem.class, detailCacheItemDao);
        registerDao(LogicDataItem.class, logicDataItemDao);
        registerDao(OptionsItem.class, optionsItemDao);
        registerDao(PathCacheInfoItem.class, pathCacheInfoItemDao);
    }

    private static DaoConfig newConfig(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        DaoConfig config = new DaoConfig(db, daoClass);
        // With no identity scope, each load builds a fresh object, so two reads of the same key
        // give two separate instances.
        config.initIdentityScope(IdentityScopeType.None);
        return config;
    }

    public CacheDataItemDao getCacheDataItemDao() {
        return cacheDataItemDao;
    }

    public ConfigCacheItemDao getConfigCacheItemDao() {
        return configCacheItemDao;
    }

    public DetailCacheItemDao getDetailCacheItemDao() {
        return detailCacheItemDao;
    }

    public LogicDataItemDao getLogicDataItemDao() {
        return logicDataItemDao;
    }

    public OptionsItemDao getOptionsItemDao() {
        return optionsItemDao;
    }

    public PathCacheInfoItemDao getPathCacheInfoItemDao() {
        return pathCacheInfoItemDao;
    }
}
