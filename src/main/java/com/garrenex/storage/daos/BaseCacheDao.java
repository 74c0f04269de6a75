package com.garrenex.storage.daos;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.garrenex.storage.beans.ColumnProperty;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.garrenex.storage.greens.DBManager;
import com.garrenex.storage.greens.DBOpenHelper;

import java.lang.reflect.Field;
import java.util.UUID;

/**
 * Base of the greenDAO entries and the dynamic operations: opens the right database, runs the
 * work on it and releases it again.
 */
public class BaseCacheDao {

    /**
     * Opens the database of tagKey (defaultTagKey when tagKey is empty), hands a session to
     * runnable.run, then gives what run returned and data to runnable.complete. Runs on the
     * calling thread and returns after complete.
     */
    public <D, T> void addDataChain(OnDataChainRunnable<D, DaoSession, T> runnable, String defaultTagKey, String tagKey, T data) {
        if (runnable == null) {
            return;
        }
        String databaseKey = TextUtils.isEmpty(tagKey) ? defaultTagKey : tagKey;
        DBManager manager = DBManager.getInstance();
        DBOpenHelper helper = manager.getHelper(null, databaseKey);
        if (helper == null) {
            return;
        }
        try {
            DaoSession session = new DaoSession(helper.getWritableDb());
            D dao = runnable.run(session);
            runnable.complete(dao, data);
        } finally {
            manager.close(helper);
        }
    }

    /**
     * Fills the entity's field fieldName, when it is empty, with a new unique id.
     *
     * @return false when there is no such field to fill, which ends the caller's fill loop
     */
    public boolean autoFillId(String fieldName, String typeName, Object entity) {
        if (TextUtils.isEmpty(fieldName) || entity == null) {
            return false;
        }
        try {
            Field field = entity.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            Object value = field.get(entity);
            if (value == null || TextUtils.isEmpty(String.valueOf(value))) {
                field.set(entity, UUID.randomUUID().toString().replace("-", ""));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs sql on the database of databaseKey after creating the table (createSql) and adding its
     * missing columns.
     */
    public void execSql(Context context, String databaseKey, String tableName, String createSql, ColumnProperty[] columns, String sql) {
        DBManager manager = DBManager.getInstance();
        DBOpenHelper helper = manager.getHelper(context, databaseKey);
        if (helper == null) {
            return;
        }
        try {
            SQLiteDatabase db = prepareTable(helper, tableName, createSql, columns);
            db.execSQL(sql);
        } finally {
            manager.close(helper);
        }
    }

    /**
     * Runs the query sql after creating the table (createSql) and adding its missing columns.
     * The caller reads the cursor before it closes helper.
     */
    public Cursor query(DBOpenHelper helper, String tableName, String createSql, ColumnProperty[] columns, String sql) {
        if (helper == null) {
            return null;
        }
        SQLiteDatabase db = prepareTable(helper, tableName, createSql, columns);
        return db.rawQuery(sql, null);
    }

    private SQLiteDatabase prepareTable(DBOpenHelper helper, String tableName, String createSql, ColumnProperty[] columns) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL(createSql);
        new ColumnsCheck().addColumnIfNotExist(db, tableName, columns);
        return db;
    }
}
