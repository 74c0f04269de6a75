/*
 * Removes every row of a dynamic table. It validates args through getResult and passes an
 * unconditional DELETE, with the database key, CREATE TABLE statement and columns, to
 * BaseCacheDao.execSql, logging any exception.
 */
package com.garrenex.storage.dynamic;

import android.content.Context;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.storage.beans.ColumnProperty;
import com.garrenex.storage.daos.BaseCacheDao;

import java.util.HashMap;

public class DeleteInTxAll extends BasicStorage {

    public void perform(Context context, HashMap<String, Object> args) {
        ResultEntry resultEntry = getResult(args);
        if (!resultEntry.isSuccess()) {
            return;
        }

        try {
            String pck = resultEntry.getSchemaData().getDatabaseKey();
            String createSql = getCreateTableSql(resultEntry);
            ColumnProperty[] columns = getColumns(resultEntry);

            SchemaData schemaData = resultEntry.getSchemaData();
            String tableName = schemaData.getTableName();

            // No WHERE clause: any "where" in args is ignored and every row of the table is
            // deleted.
            String sql = "DELETE  FROM " + tableName;

            BaseCacheDao dao = new BaseCacheDao();
            dao.execSql(context, pck, schemaData.getTableName(), createSql, columns, sql);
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
}
