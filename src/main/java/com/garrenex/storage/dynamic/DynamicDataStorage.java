/*
 * Implements OnDynamicStorage by creating a new operation object for each call and passing the
 * context and args map through unchanged; it keeps no state of its own.
 */
package com.garrenex.storage.dynamic;

import android.content.Context;

import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.events.OnDynamicStorage;

import java.util.HashMap;
import java.util.List;

public class DynamicDataStorage implements OnDynamicStorage {
    public DynamicDataStorage() {

    }

    @Override
    public void insertOrReplace(Context context, HashMap<String, Object> args) {
        InsertOrReplace instance = new InsertOrReplace();
        instance.perform(context, args);
    }

    @Override
    public void deleteInTx(Context context, HashMap<String, Object> args) {
        DeleteInTx deleteInTx = new DeleteInTx();
        deleteInTx.perform(context, args);
    }

    @Override
    public void deleteInTxAll(Context context, HashMap<String, Object> args) {
        DeleteInTxAll deleteInTxAll = new DeleteInTxAll();
        deleteInTxAll.perform(context, args);
    }

    @Override
    public HashMap<String, Object> query(Context context, HashMap<String, Object> args) {
        Querys querys = new Querys();
        List<HashMap<String, Object>> list = querys.query(context, args);
        // Returns the first map in the query result, or an empty map when there are no rows.
        return ObjectJudge.isNullOrEmpty(list) ? new HashMap<>() : list.get(0);
    }

    @Override
    public List<HashMap<String, Object>> queryList(Context context, HashMap<String, Object> args) {
        Querys querys = new Querys();
        return querys.query(context, args);
    }

    @Override
    public int count(Context context, HashMap<String, Object> args) {
        Querys querys = new Querys();
        return querys.count(context, args);
    }
}
