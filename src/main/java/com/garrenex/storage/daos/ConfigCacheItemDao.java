/*
 * Maps ConfigCacheItem objects to rows of rx_config_cache_list for greenDAO. createTable and
 * dropTable manage the table, and bindValues writes an item's four fields as parameters one to
 * four. readKey and readEntity read them back from cursor columns starting at an offset. Three
 * columns are nullable strings; state is an int column declared NOT NULL, so it is always bound
 * and read without a null check.
 */
package com.garrenex.storage.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrenex.storage.beans.ConfigCacheItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for ConfigCacheItem, keyed by its key string and stored in table
 * rx_config_cache_list.
 */
public class ConfigCacheItemDao extends AbstractDao<ConfigCacheItem, String> {
    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "rx_config_cache_list";

    /**
     * Property ordinals must match the column order in createTable, the bind indexes minus one,
     * and the cursor offsets in readEntity. Change all of them together.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "key");
        public final static Property Value = new Property(1, String.class, "value", false, "value");
        public final static Property OldValue = new Property(2, String.class, "oldValue", false, "oldValue");
        /**
         * Being a primitive int, state maps to an INTEGER NOT NULL column and is never null in the
         * entity.
         */
        public final static Property State = new Property(3, int.class, "state", false, "state");
    }

    public ConfigCacheItemDao(DaoConfig config) {
        super(config);
    }

    public ConfigCacheItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here is the parameter order in bindValues: key 1, value 2, oldValue 3,
        // state 4.
        db.execSQL("CREATE TABLE " + constraint + "\"rx_config_cache_list\" (" + //
                "\"key\" TEXT PRIMARY KEY NOT NULL," + // 0: key
                "\"value\" TEXT," + // 1: value
                "\"oldValue\" TEXT," + // 2: oldValue
                "\"state\" INTEGER NOT NULL);"); // 3: state
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rx_config_cache_list\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConfigCacheItem entity) {
        // Clearing first leaves every skipped string parameter NULL, so a null value or oldValue
        // is stored as NULL instead of a previous item's value.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String oldValue = entity.getOldValue();
        if (oldValue != null) {
            stmt.bindString(3, oldValue);
        }

        // Bound unconditionally: a primitive int cannot be null, and a state of 0 is stored as 0,
        // which satisfies the NOT NULL column.
        stmt.bindLong(4, entity.getState());
    }

    /**
     * Same binding as the DatabaseStatement overload; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ConfigCacheItem entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String oldValue = entity.getOldValue();
        if (oldValue != null) {
            stmt.bindString(3, oldValue);
        }

        stmt.bindLong(4, entity.getState());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ConfigCacheItem readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, key, value and oldValue come from columns 0 to 2, and state
        // comes from column 3 via getInt.
        ConfigCacheItem entity = new ConfigCacheItem( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // oldValue
                cursor.getInt(offset + 3) // state
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConfigCacheItem entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOldValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(ConfigCacheItem entity, long rowId) {
        return entity.getKey();
    }

    @Override
    public String getKey(ConfigCacheItem entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConfigCacheItem entity) {
        // A null key means the item has no identity yet, and such an item cannot be inserted
        // because the key column is NOT NULL.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
