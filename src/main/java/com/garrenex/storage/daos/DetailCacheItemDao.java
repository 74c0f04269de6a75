/*
 * Maps DetailCacheItem objects to rows of rx_detail_cache_data for greenDAO. createTable and
 * dropTable manage the table, bindValues turns an item's seven fields into parameters one to
 * seven, and readKey and readEntity rebuild an item from cursor columns starting at an offset. The
 * four string fields may be null and are bound only when set. The three long fields are primitives
 * held in INTEGER NOT NULL columns, so they are always bound and read without a null check. The
 * key string, not SQLite's rowid, identifies a row.
 */
package com.garrenex.storage.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrenex.storage.beans.DetailCacheItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for DetailCacheItem, keyed by its key string and stored in table
 * rx_detail_cache_data.
 */
public class DetailCacheItemDao extends AbstractDao<DetailCacheItem, String> {
    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "rx_detail_cache_data";

    /**
     * Property ordinals must match the column order in createTable, the bind indexes minus one,
     * and the cursor offsets in readEntity. Change all of them together.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "key");
        public final static Property CacheKey = new Property(1, String.class, "cacheKey", false, "cacheKey");
        public final static Property DataId = new Property(2, String.class, "dataId", false, "dataId");
        public final static Property Value = new Property(3, String.class, "value", false, "value");
        /**
         * Ordinals 4 to 6 are primitive longs and map to INTEGER NOT NULL columns.
         */
        public final static Property StartTime = new Property(4, long.class, "startTime", false, "startTime");
        public final static Property IntervalCacheTime = new Property(5, long.class, "intervalCacheTime", false, "intervalCacheTime");
        public final static Property Effective = new Property(6, long.class, "effective", false, "effective");
    }

    public DetailCacheItemDao(DaoConfig config) {
        super(config);
    }

    public DetailCacheItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Parameter n in bindValues and cursor column offset + n - 1 in readEntity refer to the
        // same column in this order. For example, dataId is parameter 3 and column offset + 2.
        db.execSQL("CREATE TABLE " + constraint + "\"rx_detail_cache_data\" (" + //
                "\"key\" TEXT PRIMARY KEY NOT NULL," + // 0: key
                "\"cacheKey\" TEXT," + // 1: cacheKey
                "\"dataId\" TEXT," + // 2: dataId
                "\"value\" TEXT," + // 3: value
                "\"startTime\" INTEGER NOT NULL," + // 4: startTime
                "\"intervalCacheTime\" INTEGER NOT NULL," + // 5: intervalCacheTime
                "\"effective\" INTEGER NOT NULL);"); // 6: effective
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rx_detail_cache_data\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DetailCacheItem entity) {
        // Clearing first leaves each skipped string parameter NULL, so a null cacheKey, dataId or
        // value is stored as NULL rather than a previous item's value.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            // A null key is left NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, key);
        }

        String cacheKey = entity.getCacheKey();
        if (cacheKey != null) {
            stmt.bindString(2, cacheKey);
        }

        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(3, dataId);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

        // The three longs are bound unconditionally; an item whose startTime was never set stores
        // 0, not NULL.
        stmt.bindLong(5, entity.getStartTime());

        stmt.bindLong(6, entity.getIntervalCacheTime());

        stmt.bindLong(7, entity.getEffective());
    }

    /**
     * Same binding as the DatabaseStatement overload; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DetailCacheItem entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String cacheKey = entity.getCacheKey();
        if (cacheKey != null) {
            stmt.bindString(2, cacheKey);
        }

        String dataId = entity.getDataId();
        if (dataId != null) {
            stmt.bindString(3, dataId);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }

        stmt.bindLong(5, entity.getStartTime());

        stmt.bindLong(6, entity.getIntervalCacheTime());

        stmt.bindLong(7, entity.getEffective());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the primary key, found at offset, the first of this entity's columns in the
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public DetailCacheItem readEntity(Cursor cursor, int offset) {
        // Example: with offset 3, key is column 3, value is column 6 and effective is column 9.
        DetailCacheItem entity = new DetailCacheItem( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cacheKey
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // dataId
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // value
                cursor.getLong(offset + 4), // startTime
                cursor.getLong(offset + 5), // intervalCacheTime
                cursor.getLong(offset + 6) // effective
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DetailCacheItem entity, int offset) {
        // Overwrites every field of an existing item, nulls included, so no value from its earlier
        // state survives.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCacheKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDataId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.getLong(offset + 4));
        entity.setIntervalCacheTime(cursor.getLong(offset + 5));
        entity.setEffective(cursor.getLong(offset + 6));
    }

    @Override
    protected final String updateKeyAfterInsert(DetailCacheItem entity, long rowId) {
        // The rowid is ignored because the key is set on the item before insert.
        return entity.getKey();
    }

    @Override
    public String getKey(DetailCacheItem entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DetailCacheItem entity) {
        // Callers must pass a non-null item; a null key means it has none.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO call updateKeyAfterInsert after an insert.
        return true;
    }

}
