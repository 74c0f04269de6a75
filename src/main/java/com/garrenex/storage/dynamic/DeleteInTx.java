/*
 * Deletes the rows of a dynamic table that match the "where" text in args. It parses args through
 * getResult, then sends the DELETE to BaseCacheDao.execSql together with the table's database key,
 * CREATE TABLE statement and column list. Any exception is logged and not rethrown, so callers get
 * no signal of failure.
 */
package com.garrenex.storage.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.storage.beans.ColumnProperty;
import com.garrenex.storage.daos.BaseCacheDao;

import java.util.HashMap;

public class DeleteInTx extends BasicStorage {

    public void perform(Context context, HashMap<String, Object> args) {
        ResultEntry resultEntry = getResult(args);
        if (!resultEntry.isSuccess()) {
            return;
        }

        try {
            // An empty where, or "1=1" alone (no builder, or one without a condition), returns
            // here, so this class never deletes every row. DeleteInTxAll does that.
            if (TextUtils.isEmpty(resultEntry.getWhere()) || TextUtils.equals(resultEntry.getWhere(), "1=1")) {
                return;
            }

            String createSql = getCreateTableSql(resultEntry);
            ColumnProperty[] columns = getColumns(resultEntry);

            SchemaData schemaData = resultEntry.getSchemaData();
            String tableName = schemaData.getTableName();
            String where = resultEntry.getWhere();

            String pck = resultEntry.getSchemaData().getDatabaseKey();

            // The where text is spliced in as is; "id=3" on table t gives "DELETE  FROM t WHERE
            // id=3".
            String sql = "DELETE  FROM " + tableName + " WHERE " + where;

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
