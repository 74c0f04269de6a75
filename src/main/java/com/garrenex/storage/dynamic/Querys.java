/*
 * Runs read-only SQL against a dynamically configured table. getResult turns the parameter map
 * into a ResultEntry, and query and count build a SELECT from its fields, table name and where
 * text. Each call gets a DBOpenHelper for the schema's database key from DBManager, runs the
 * statement through BaseCacheDao.query along with the create-table SQL and column setup, and
 * closes the helper in a finally block. A failed configuration, a missing helper or any exception
 * gives an empty list or 0 instead of an exception.
 */
package com.garrenex.storage.dynamic;

import android.content.Context;
import android.database.Cursor;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.storage.beans.ColumnProperty;
import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.daos.BaseCacheDao;
import com.garrenex.storage.greens.DBManager;
import com.garrenex.storage.greens.DBOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class Querys extends BasicStorage {

    /**
     * 查询动态数据库中的数据
     *
     * @param maps 动态sql参数配置
     */
    public List<HashMap<String, Object>> query(Context context, HashMap<String, Object> maps) {
        // Starts empty so an unsuccessful configuration returns an empty list without opening any
        // database.
        List<HashMap<String, Object>> lists = new ArrayList<>();
        ResultEntry resultEntry = getResult(maps);
        if (!resultEntry.isSuccess()) {
            return lists;
        }
        try {
            // 获取创建表的sql语句
            String createTableSql = getCreateTableSql(resultEntry);
            // 获取表字段的配置
            ColumnProperty[] columns = getColumns(resultEntry);
            // 获取表结构参数
            SchemaData schemaData = resultEntry.getSchemaData();
            // 字段的配置集合
            List<FieldItem> fieldItems = resultEntry.getFields();
            // 拼接SQL语句
            StringBuilder builder = new StringBuilder();
            builder.append("SELECT ");
            // Each field name is wrapped in backticks, with a comma only when another field
            // follows; fields a and b give SELECT `a`,`b`.
            for (int i = 0; i < fieldItems.size(); i++) {
                FieldItem item = fieldItems.get(i);
                if ((i + 1) < fieldItems.size()) {
                    builder.append("`").append(item.getName()).append("`").append(",");
                } else {
                    builder.append("`").append(item.getName()).append("`");
                }
            }
            // The where text is appended exactly as ResultEntry holds it, so any quoting must
            // already be done; on table t a where of 1=1 and x = 'y' gives SELECT ... FROM t WHERE
            // 1=1 and x = 'y';.
            builder.append(" FROM ")
                    .append(schemaData.getTableName())
                    .append(" WHERE ")
                    .append(resultEntry.getWhere())
                    .append(";");

            // 获取dbKey
            String dbKey = resultEntry.getSchemaData().getDatabaseKey();
            HashMap<String, Object> temp = new HashMap<>();
            BaseCacheDao dao = new BaseCacheDao();
            DBOpenHelper dbOpenHelper = DBManager.getInstance().getHelper(context, dbKey);
            // Without a helper for this database key there is nothing to read, so an empty list
            // comes back.
            if (dbOpenHelper == null) {
                return new LinkedList<>();
            }
            // getQueryList turns the dao result into the returned maps, guided by the field items;
            // it runs inside the try so it finishes before the finally block closes the helper,
            // which also runs if the query throws.
            try {
                lists = getQueryList(dao.query(dbOpenHelper, schemaData.getTableName(), createTableSql, columns, builder.toString()), fieldItems);
            } finally {
                DBManager.getInstance().close(dbOpenHelper);
            }
        } catch (Exception e) {
            // Errors from building the SQL, the helper lookup or the conversion are logged and
            // reported as an empty list.
            Logger.error(e);
            return new ArrayList<>();
        }
        return lists;
    }

    /**
     * Same query using the application context held by LauncherState.
     */
    public List<HashMap<String, Object>> query(HashMap<String, Object> maps) {
        return query(LauncherState.getApplicationContext(), maps);
    }

    /**
     * 查询数量
     */
    public int count(Context context, HashMap<String, Object> maps) {
        ResultEntry resultEntry = getResult(maps);
        if (!resultEntry.isSuccess()) {
            return 0;
        }
        try {
            // 获取表结构参数
            SchemaData schemaData = resultEntry.getSchemaData();
            // 获取创建表的sql语句
            String createTableSql = getCreateTableSql(resultEntry);
            // 获取表字段的配置
            ColumnProperty[] columns = getColumns(resultEntry);
            // 拼接SQL语句
            StringBuilder builder = new StringBuilder();
            // The count(1) column is aliased to count so that the lookup by that name below finds
            // it.
            builder.append("SELECT count(1) as `count` FROM ")
                    .append(schemaData.getTableName())
                    .append(" WHERE ")
                    .append(resultEntry.getWhere())
                    .append(";");

            // 获取dbKey
            String dbKey = resultEntry.getSchemaData().getDatabaseKey();
            BaseCacheDao dao = new BaseCacheDao();
            int count = 0;
            DBOpenHelper dbOpenHelper =  DBManager.getInstance().getHelper(context, dbKey);
            if (dbOpenHelper == null) {
                return count;
            }
            Cursor cursor = null;
            try {
                cursor = dao.query(dbOpenHelper, schemaData.getTableName(), createTableSql, columns, builder.toString());
                // A null cursor or a result with no first row leaves the count at 0.
                if (cursor != null && cursor.moveToFirst()) {
                    count = cursor.getInt(cursor.getColumnIndex("count"));
                }
            } finally {
                // The cursor is closed before the helper it came from, and only if it is still
                // open.
                if (cursor != null && !cursor.isClosed() ) {
                    cursor.close();
                }
                DBManager.getInstance().close(dbOpenHelper);
            }
            return count;
        } catch (Exception e) {
            Logger.error(e);
        }
        return 0;
    }

    public int count(HashMap<String, Object> maps) {
        return count(LauncherState.getApplicationContext(), maps);
    }
}
