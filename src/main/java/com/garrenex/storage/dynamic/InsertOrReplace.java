/*
 * Writes dynamic-table rows with INSERT OR REPLACE. After getResult validates args, each map in
 * "data" becomes one statement, and all statements are joined into a single string. That string
 * goes to BaseCacheDao.execSql with the database key, CREATE TABLE statement and columns.
 * Exceptions are logged, not rethrown.
 */
package com.garrenex.storage.dynamic;

import android.content.Context;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.storage.beans.ColumnProperty;
import com.garrenex.storage.beans.FieldItem;
import com.garrenex.storage.daos.BaseCacheDao;

import java.util.HashMap;
import java.util.List;

class InsertOrReplace extends BasicStorage {

    public void perform(Context context, HashMap<String, Object> args) {
        ResultEntry resultEntry = super.getResult(args);
        if (!resultEntry.isSuccess()) {
            return;
        }

        try {
            String pck = resultEntry.getSchemaData().getDatabaseKey();
            String createSql = getCreateTableSql(resultEntry);
            ColumnProperty[] columns = getColumns(resultEntry);

            SchemaData schemaData = resultEntry.getSchemaData();
            List<FieldItem> fields = resultEntry.getFields();
            List<HashMap<String, Object>> dataMap = getDataMap(args);

            StringBuilder sql = new StringBuilder();
            StringBuilder values = new StringBuilder();
            // One values builder is reused, so it is emptied after each row; otherwise the second
            // statement would also hold the first row's values.
            for (HashMap<String, Object> map : dataMap) {
                buildInserOrReplaceSql(sql, schemaData, values, fields, map);
                values.delete(0, values.length());
            }
            BaseCacheDao dao = new BaseCacheDao();
            dao.execSql(context, pck, schemaData.getTableName(), createSql, columns, sql.toString());
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Uses the application context held by LauncherState.
     */
    public void perform(HashMap<String, Object> args) {
        perform(LauncherState.getApplicationContext(), args);
    }

    /**
     * Example: table t, fields id (int) and name (text), map {id=1, name=a} gives "INSERT or
     * replace INTO t(`id`,`name`)VALUES(1,'a');". Statements are appended to sb one after another.
     */
    private void buildInserOrReplaceSql(StringBuilder sb, SchemaData schemaData, StringBuilder values, List<FieldItem> fields, HashMap<String, Object> map) {
        sb.append("INSERT or replace INTO ");
        sb.append(schemaData.getTableName());
        sb.append("(");

        for (int i = 0; i < fields.size(); i++) {
            FieldItem item = fields.get(i);
            sb.append("`");
            sb.append(item.getName());
            sb.append("`");

            // Map keys are column names; a missing key reads as null and is written through
            // getSqlValue's null handling.
            Object obj = map.get(item.getName());
            values.append(getSqlValue(item.getType(), obj));

            if ((i + 1) < fields.size()) {
                sb.append(",");
                values.append(",");
            }
        }

        sb.append(")VALUES(");
        sb.append(values.toString());
        sb.append(");");
    }


}
