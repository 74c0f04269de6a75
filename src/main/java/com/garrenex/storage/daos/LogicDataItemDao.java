/*
 * Maps LogicDataItem objects to rows of rx_logic_data_cache_list for greenDAO. createTable and
 * dropTable manage the table, and bindValues writes key, value and userId as parameters one to
 * three. readKey and readEntity read them back from the cursor starting at an offset. All three
 * columns are strings and only key is required, so nullable fields are bound only when set and
 * read back as null when the column is NULL.
 */
package com.garrenex.storage.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrenex.storage.beans.LogicDataItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for LogicDataItem, keyed by its key string and stored in table
 * rx_logic_data_cache_list.
 */
public class LogicDataItemDao extends AbstractDao<LogicDataItem, String> {
    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "rx_logic_data_cache_list";

    /**
     * Property ordinals must match the column order in createTable, the bind indexes minus one,
     * and the cursor offsets in readEntity. Change all of them together.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", true, "key");
        public final static Property Value = new Property(1, String.class, "value", false, "value");
        /**
         * Ordinal 2 ties userId to the third column, parameter 3 and cursor column offset + 2.
         */
        public final static Property UserId = new Property(2, String.class, "userId", false, "userId");
    }

    public LogicDataItemDao(DaoConfig config) {
        super(config);
    }

    public LogicDataItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Unlike the key, value and userId allow NULL. The column order here fixes the parameter
        // and cursor positions used below.
        db.execSQL("CREATE TABLE " + constraint + "\"rx_logic_data_cache_list\" (" + //
                "\"key\" TEXT PRIMARY KEY NOT NULL," + // 0: key
                "\"value\" TEXT," + // 1: value
                "\"userId\" TEXT);"); // 2: userId
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rx_logic_data_cache_list\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LogicDataItem entity) {
        // Clearing first leaves each skipped parameter NULL, so a missing value or userId is
        // stored as NULL instead of a previous item's value.
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload; keep the two in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LogicDataItem entity) {
        stmt.clearBindings();

        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the primary key at offset, the first of this entity's columns in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public LogicDataItem readEntity(Cursor cursor, int offset) {
        // Example: with offset 1, key is column 1, value is column 2 and userId is column 3.
        LogicDataItem entity = new LogicDataItem( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // key
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // value
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LogicDataItem entity, int offset) {
        // Overwrites all three fields of the given item, nulls included, so it reflects only the
        // current row.
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final String updateKeyAfterInsert(LogicDataItem entity, long rowId) {
        // The rowid is ignored because the key is set on the item before insert.
        return entity.getKey();
    }

    @Override
    public String getKey(LogicDataItem entity) {
        if (entity != null) {
            return entity.getKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LogicDataItem entity) {
        // Callers must pass a non-null item; a null key means it has no identity and cannot be
        // inserted.
        return entity.getKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
