/*
 * A storage contract in which every operation takes a Context and a HashMap of named parameters.
 * Single reads return a map, list reads return a list of maps, and count returns an int.
 */
package com.garrenex.storage.events;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public interface OnDynamicStorage {


    void insertOrReplace(Context content, HashMap<String, Object> map);

    int count(Context content, HashMap<String, Object> map);

    HashMap<String, Object> query(Context content, HashMap<String, Object> map);

    List<HashMap<String, Object>> queryList(Context content, HashMap<String, Object> map);

    void deleteInTxAll(Context content, HashMap<String, Object> map);

    void deleteInTx(Context content, HashMap<String, Object> map);


}
