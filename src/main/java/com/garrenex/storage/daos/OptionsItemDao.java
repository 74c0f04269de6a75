/*
 * Maps OptionsItem objects to rows of a two-column SQLite table through greenDAO. createTable and
 * dropTable manage the table, the two bindValues overloads copy an entity's id and name into a
 * statement, and readKey and the two readEntity methods copy them back out of a cursor. The id
 * string is the primary key and comes from the entity itself, so the database generates no key on
 * insert. Column positions 0 and 1 are shared by the Properties ordinals, the bind indexes and the
 * cursor offsets.
 */
package com.garrenex.storage.daos;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garrenex.storage.beans.OptionsItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO DAO for OptionsItem, keyed by its id string and stored in table
 * cl_tb_options.
 */
public class OptionsItemDao extends AbstractDao<OptionsItem, String> {
    /**
     * createTable and dropTable spell this name inline as well, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "cl_tb_options";

    /**
     * Property ordinals must match the column order in createTable, the bind indexes minus one,
     * and the cursor offsets in readEntity. Change all of them together.
     */
    public static class Properties {
        /**
         * The fourth argument marks id as the primary key, and the last argument is the column
         * name used in SQL.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        public final static Property Name = new Property(1, String.class, "name", false, "name");
    }

    public OptionsItemDao(DaoConfig config) {
        super(config);
    }

    public OptionsItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "cl_tb_options"
        // (...), so calling it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"cl_tb_options\" (" + //
                "\"id\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"name\" TEXT);"); // 1: name
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"cl_tb_options\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OptionsItem entity) {
        // The statement can be reused across entities, and a null field skips its bind below.
        // Clearing first makes such a parameter NULL instead of leaving the previous entity's
        // value in it.
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload above, but for the raw Android statement; the
     * two must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OptionsItem entity) {
        stmt.clearBindings();

        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start: 0 for a plain query, and
        // higher when other columns come first in the row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public OptionsItem readEntity(Cursor cursor, int offset) {
        OptionsItem entity = new OptionsItem( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OptionsItem entity, int offset) {
        // Refills an existing object instead of building a new one, using the same offsets as the
        // constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final String updateKeyAfterInsert(OptionsItem entity, long rowId) {
        // The key is the entity's own id string, so the SQLite rowId passed in is not used.
        return entity.getId();
    }

    @Override
    public String getKey(OptionsItem entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OptionsItem entity) {
        // Returns false only when id is null; id is a NOT NULL primary key, so such an entity
        // cannot be stored as it is.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
