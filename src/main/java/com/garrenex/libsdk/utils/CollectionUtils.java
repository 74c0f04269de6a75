/*
 * Adds a string to the set stored under a key in a map from strings to sets, creating the set when
 * the key is missing or maps to null.
 */
package com.garrenex.libsdk.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * @Description 集合相关方法
 */
public class CollectionUtils {

    /**
     * A null map or an empty key is ignored. A null value is still added, because HashSet accepts
     * null.
     */
    public static void put(HashMap<String, Set<String>> targetMap, String key, String value) {
        if (null == targetMap || TextUtils.isEmpty(key)) {
            return;
        }
        if (targetMap.containsKey(key)) {
            Set<String> values = targetMap.get(key);
            if (null == values) {
                values = new HashSet<>();
                values.add(value);
                targetMap.put(key, values);
            } else {
                values.add(value);
                targetMap.put(key, values);
            }
        } else {
            Set<String> values = new HashSet<>();
            values.add(value);
            targetMap.put(key, values);
        }
    }
}
