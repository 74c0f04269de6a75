/*
 * Maps PathCacheInfoItem objects to the rx_path_cache_data_item SQLite table for greenDAO, using
 * the url string as the key. The Properties ordinals 0–3 set the column order that createTable
 * declares. bindValues uses that order as 1-based bind indexes, and both readEntity methods use it
 * as cursor offsets, so all of them must change together. createTable and dropTable are static and
 * take the Database directly. Because the key is the url itself and not a row id, inserting never
 * changes an entity's key.
 */
package com.garrenex.storage.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrenex.storage.beans.PathCacheInfoItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PathCacheInfoItemDao extends AbstractDao<PathCacheInfoItem, String> {
    /**
     * createTable and dropTable write this name as a literal, so renaming the table means editing
     * all three places.
     */
    public static final String TABLENAME = "rx_path_cache_data_item";

    /**
     * Each Property's first argument is its column position. Index 0 is url, which is why bind
     * index 1 and cursor offset+0 both refer to url.
     */
    public static class Properties {
        /**
         * The fourth argument true marks url as the primary key, which is the String key type of
         * this DAO.
         */
        public final static Property Url = new Property(0, String.class, "url", true, "url");
        public final static Property Path = new Property(1, String.class, "path", false, "path");
        public final static Property TargetPath = new Property(2, String.class, "targetPath", false, "targetPath");
        public final static Property Name = new Property(3, String.class, "name", false, "name");
    }


    public PathCacheInfoItemDao(DaoConfig config) {
        super(config);
    }

    public PathCacheInfoItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same optional prefix guards both the table and the unique index, so a repeated call
        // with true fails on neither.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns are declared in Properties order. url is TEXT PRIMARY KEY NOT NULL and also gets
        // an explicit unique index.
        db.execSQL("CREATE TABLE " + constraint + "\"rx_path_cache_data_item\" (" + //
                "\"url\" TEXT PRIMARY KEY NOT NULL ," + // 0: url
                "\"path\" TEXT," + // 1: path
                "\"targetPath\" TEXT," + // 2: targetPath
                "\"name\" TEXT);"); // 3: name
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_rx_path_cache_data_item_url" +
                " ON \"rx_path_cache_data_item\"" +
                " (\"url\" ASC);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rx_path_cache_data_item\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PathCacheInfoItem entity) {
        // Null fields are skipped instead of bound, so clearing first makes them NULL; a reused
        // statement would otherwise keep the previous entity's value in that slot.
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            // Bind indexes are 1-based: ordinal 0 (url) binds at 1, up to name at 4.
            stmt.bindString(1, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String targetPath = entity.getTargetPath();
        if (targetPath != null) {
            stmt.bindString(3, targetPath);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PathCacheInfoItem entity) {
        // Same binding as the DatabaseStatement variant, for a raw SQLiteStatement.
        stmt.clearBindings();

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(1, url);
        }

        String path = entity.getPath();
        if (path != null) {
            stmt.bindString(2, path);
        }

        String targetPath = entity.getTargetPath();
        if (targetPath != null) {
            stmt.bindString(3, targetPath);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so url is read at
        // offset+0; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public PathCacheInfoItem readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: url, path, targetPath, name.
        PathCacheInfoItem entity = new PathCacheInfoItem( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // url
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // path
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // targetPath
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PathCacheInfoItem entity, int offset) {
        // Refills an existing entity in place from the same column positions instead of creating a
        // new one.
        entity.setUrl(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTargetPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(PathCacheInfoItem entity, long rowId) {
        // rowId is ignored because the key is the text url the entity already carries.
        return entity.getUrl();
    }

    @Override
    public String getKey(PathCacheInfoItem entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getUrl();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PathCacheInfoItem entity) {
        // Calls getUrl without a null check, so entity must be non-null here.
        return entity.getUrl() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO run updates and refreshes on existing rows.
        return true;
    }

}
