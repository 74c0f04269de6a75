/*
 * Process-wide registry from string keys to config entries. Only entries implementing OnEntryCall
 * produce a value; they are resolved on first read and the result is memoised. addConfig drops
 * that memo for the key and runs OnEntrySyncCall entries at once. The typed getters wrap
 * getConfigValue with defaults of "" and 0.
 */
package com.garrenex.libsdk;

import android.text.TextUtils;

import com.garrenex.libsdk.beans.BasicConfigItem;
import com.garrenex.libsdk.events.OnEntryCall;
import com.garrenex.libsdk.events.OnEntrySyncCall;
import com.garrenex.libsdk.utils.ConvertUtils;

import java.util.HashMap;
import java.util.WeakHashMap;

public class CdLibConfig {

    private HashMap<String, Object> configMap = new HashMap<>();
    /**
     * Weak keys let memoised results disappear once the key object is collected, after which the
     * next read recomputes from configMap.
     */
    private WeakHashMap<String, Object> tempMap = new WeakHashMap<>();

    private static volatile CdLibConfig cdLibConfig;

    public CdLibConfig() {

    }

    /**
     * Double-checked locking on the volatile field, so only one instance is created under
     * concurrent first calls.
     */
    public static CdLibConfig getInstance() {
        if (cdLibConfig == null) {
            synchronized (CdLibConfig.class) {
                if (cdLibConfig == null) {
                    cdLibConfig = new CdLibConfig();
                }
            }
        }
        return cdLibConfig;
    }

    /**
     * 缓存临时需要执行的接口
     *
     * @param key
     * @param value
     * @return
     */

    public CdLibConfig addConfig(String key, Object value) {
        // A null value or empty key is ignored; this is returned either way for chaining.
        if (value == null || TextUtils.isEmpty(key)) {
            return this;
        }
        configMap.put(key, value);
        // A memoised result of the replaced entry must not outlive it.
        tempMap.remove(key);
        if (value instanceof OnEntrySyncCall) {
            ((OnEntrySyncCall) value).onCall();
        }
        return this;
    }


    public Object getConfigValue(String key) {
        if (key == null) {
            return null;
        }
        Object value = tempMap.get(key);
        // A result of null is never served from the memo, so it is recomputed on every read.
        if (value != null) {
            return value;
        }
        Object object = configMap.get(key);
        if (object instanceof OnEntryCall) {
            value = ((OnEntryCall) object).onEntryResult();
            tempMap.put(key, value);
        }
        return value;
    }

    public String getStringValue(String key) {
        String value = null;
        Object object = getConfigValue(key);
        if (object == null) {
            return "";
        }
        // Any object is turned into text and trimmed, so Integer 5 yields "5" and surrounding
        // whitespace is removed.
        value = String.valueOf(object);
        value = value.trim();
        return value;
    }

    public int getIntValue(String key) {
        int value = 0;
        Object object = getConfigValue(key);
        if (object == null) {
            return value;
        }
        value = ConvertUtils.toInt(object);
        return value;
    }


    public BasicConfigItem getBasicConfigItem() {
        BasicConfigItem basicConfigItem;
        // Any missing entry or entry of another type yields a new default BasicConfigItem on each
        // call, so changes made to it are not kept.
        Object object = getConfigValue("28973265b1d045f0a57431548ce45eb0");
        if (object instanceof BasicConfigItem) {
            basicConfigItem = (BasicConfigItem)object;
        } else {
            basicConfigItem = new BasicConfigItem();
        }
        return basicConfigItem;
    }


}
