/*
 * Process-wide cache that stores a Bundle's values as JSON under an owner key and hands them back
 * by individual entry key. putParams converts a Bundle with BundleUtils, records the owner's JSON,
 * a position for age ordering, and a map from each entry key to its owner. getParamValue resolves
 * an entry key to its owner and returns a cached BundleData, or decodes the JSON and caches the
 * result. The typed getters delegate to it and fall back to the caller's default. activeDestory
 * trims the oldest owners down to ten, and destorys removes named class owners on an IO thread.
 * All four maps are guarded by the instance monitor.
 */
package com.garrenex.libsdk.utils;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.beans.BundleReturnInfo;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.logs.CrashUtils;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.observable.ObservableComponent;
import com.google.gson.internal.LinkedTreeMap;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description 自动销毁参数
 */
public class ActiveParamsUtils {
    /**
     * Owner key to the JSON form of its Bundle; the decoded cache in bundleMap is always rebuilt
     * from this.
     */
    private HashMap<String, String> paramsMap = new HashMap<>();
    /**
     * Owner key to its lazily decoded BundleData; filled by getParamValue and dropped whenever the
     * owner's JSON changes or is removed.
     */
    private HashMap<String, BundleData> bundleMap = new HashMap<>();
    /**
     * Position to owner key, kept in ascending position order by the comparator, so the key set
     * lists the oldest puts first, which activeDestory depends on.
     */
    private LinkedTreeMap<Integer, String> posMap = new LinkedTreeMap<>(new Comparator<Integer>() {
        @Override
        public int compare(Integer o1, Integer o2) {
            return o1.compareTo(o2);
        }
    });
    /**
     * Entry key to owner key. The destroy methods do not touch it, so a lookup for a removed owner
     * still passes here and then returns null because the JSON is gone.
     */
    private HashMap<String, String> keyMap = new HashMap<>();
    /**
     * Next insertion position handed out by putParams.
     */
    private int nextPos = 0;

    /**
     * volatile so that the double-checked read in getInstance sees a fully constructed instance.
     */
    private static volatile ActiveParamsUtils activeParamsUtils;

    /**
     * Double-checked locking: the outer null test skips the lock after the first call, and the
     * inner test stops two racing threads from each creating an instance.
     */
    public static ActiveParamsUtils getInstance() {
        if (activeParamsUtils == null) {
            synchronized (ActiveParamsUtils.class) {
                if (activeParamsUtils == null) {
                    activeParamsUtils = new ActiveParamsUtils();
                }
            }
        }
        return activeParamsUtils;
    }

    /**
     * An empty key or a null bundle is ignored without error.
     */
    public synchronized void putParams(String key, Bundle bundle) {
        if (!TextUtils.isEmpty(key) && bundle != null) {
            BundleReturnInfo bundleReturnInfo = BundleUtils.toBundleJson(bundle, key);
            paramsMap.put(key, bundleReturnInfo.getBundleJson());
            // Drops the old decoded copy so that the next read decodes the JSON just stored rather
            // than returning stale data.
            bundleMap.remove(key);
            // Positions run 0, 1, 2, ... and are never reused. Putting the same owner key again
            // adds another position and replaces its JSON.
            posMap.put(nextPos++, key);
            // If an entry key was already mapped to another owner, putAll reassigns it to this
            // owner, so the last put wins for shared entry keys.
            keyMap.putAll(bundleReturnInfo.getKeyMap());
        }
    }

    /**
     * Resolution takes three steps: entry key to owner key, then the cached BundleData, then a
     * decode of the owner's JSON. Null means the key is empty or unknown, the owner has no JSON,
     * or the decoded bundle lacks the key.
     */
    public synchronized BundleData getParamValue(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        if (!keyMap.containsKey(key)) {
            return null;
        }

        String key_ = keyMap.get(key);
        if (bundleMap.containsKey(key_)) {
            BundleData bundleData = bundleMap.get(key_);
            if (null != bundleData) {
                return bundleData;
            }
        }

        // Reached on a cache miss, or when the cache holds a null entry for this owner.
        String json = paramsMap.get(key_);
        if (TextUtils.isEmpty(json)) {
            return null;
        }

        Bundle bundle = BundleUtils.toBundle(json);
        // The owner exists, but if this particular entry key is absent from the decoded bundle,
        // null is returned and nothing is cached.
        if (!bundle.containsKey(key)) {
            return null;
        }

        BundleData bundleData = new BundleData(bundle);
        // Cached under the owner key, not the entry key, so later reads of any other entry of the
        // same owner skip the decode.
        bundleMap.put(key_, bundleData);

        return bundleData;
    }

    /**
     * 销毁销毁不活动缓存数据,最多保存10条记录
     */
    public synchronized void activeDestory() {
        try {
            // Keeps at most 10 owners. Example: 13 positions gives len 3, removing the three
            // lowest positions.
            int mapSize = posMap.size();
            if (mapSize <= 10) {
                return;
            }
            int len = mapSize - 10;
            // The positions are copied into a list before any removal, so the map is not modified
            // while its own key set is being walked. The list is ascending, so its first len items
            // are the oldest.
            ArrayList<Integer> positions = new ArrayList<>(posMap.keySet());
            for (int i = 0; i < len; i++) {
                String className = posMap.remove(positions.get(i));
                if (!TextUtils.isEmpty(className)) {
                    bundleMap.remove(className);
                    paramsMap.remove(className);
                }
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so trimming can stop partway with some of the
            // oldest owners already removed.
            Logger.warn("rxlog:", CrashUtils.getCrashInfo(e));
        }
    }

    /**
     * 获取字符串参数
     */
    public String getStringBundle(String key, String s) {
        // The typed getters below share one pattern: when there is no BundleData they return the
        // caller's default, and otherwise the lookup and default go to BundleData.
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return s;
        }
        return bundleData.getStringBundle(key, s);
    }

    public String getStringBundle(String key) {
        return getStringBundle(key, "");
    }

    /**
     * 获取Integer类型参数
     */
    public int getIntBundle(String key, int value) {
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return value;
        }
        return bundleData.getIntBundle(key, value);
    }

    public int getIntBundle(String key) {
        return getIntBundle(key, 0);
    }

    /**
     * 获取Boolean类型参数
     */
    public boolean getBooleanBundle(String key, boolean value) {
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return value;
        }
        return bundleData.getBooleanBundle(key, value);
    }

    public boolean getBooleanBundle(String key) {
        return getBooleanBundle(key, false);
    }

    /**
     * 获取对象类型参数
     */
    public Object getObjectBundle(String key, Object obj) {
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return obj;
        }
        return bundleData.getObjectBundle(key, obj);
    }

    public Object getObjectBundle(String key) {
        return getObjectBundle(key, null);
    }

    /**
     * 获取float类型参数
     */
    public float getFloatBundle(String key, float defaultValue) {
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return defaultValue;
        }
        return bundleData.getFloatBundle(key, defaultValue);
    }

    public float getFloatBundle(String key) {
        return getFloatBundle(key, 0);
    }

    /**
     * 获取Double类型参数
     */
    public double getDoubleBundle(String key, double defaultValue) {
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return defaultValue;
        }
        return bundleData.getDoubleBundle(key, defaultValue);
    }

    public double getDoubleBundle(String key) {
        return getDoubleBundle(key, 0);
    }

    /**
     * 获取Long类型参数
     */
    public long getLongBundle(String key, long defaultValue) {
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return defaultValue;
        }
        return bundleData.getLongBundle(key, defaultValue);
    }

    public long getLongBundle(String key) {
        return getLongBundle(key, 0);
    }

    /**
     * 获取Serializable对象
     */
    public <T> T getSerializableBundle(String key, T defaultValue) {
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return defaultValue;
        }
        return bundleData.getSerializableBundle(key, defaultValue);
    }

    public <T> T getSerializableBundle(String key) {
        return getSerializableBundle(key, null);
    }

    /**
     * 获取Parcelable对象
     */
    public <T> T getParcelableBundle(String key, T defaultValue) {
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return defaultValue;
        }
        return bundleData.getParcelableBundle(key, defaultValue);
    }

    public <T> T getParcelableBundle(String key) {
        return getParcelableBundle(key, null);
    }

    /**
     * 获取Parcelable数组对象
     */
    public Parcelable[] getParcelableArrayBundle(String key) {
        // An unresolved key yields an empty array, not null.
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return new Parcelable[0];
        }
        return bundleData.getParcelableArrayBundle(key);
    }

    /**
     * 获取Parcelable列表对象
     */
    public <T extends Parcelable> ArrayList<T> getParcelableArrayListBundle(String key) {
        // An unresolved key yields a new empty list, not null.
        BundleData bundleData = getParamValue(key);
        if (null == bundleData) {
            return new ArrayList<>();
        }
        return bundleData.getParcelableArrayListBundle(key);
    }


    /**
     * 自定义销毁类型
     */
    public void destorys(Class<?>... classes) {
        // A null or empty class list does nothing and starts no background work.
        if (ObjectJudge.isNullOrEmpty(classes)) {
            return;
        }
        // The removal runs asynchronously on Schedulers.io(), so the entries can still be readable
        // right after destorys returns.
        ObservableComponent<Object, Object> observableComponent = new ObservableComponent<Object, Object>() {
            @Override
            protected Object subscribeWith(Object[] os) throws Exception {
                // Reverse index from owner key to position. If an owner was put more than once,
                // the ascending walk leaves its highest position here, and only that one is
                // removed from posMap.
                HashMap<String, Integer> destoryKyes = new HashMap<>();

                // Locks the same monitor as the synchronized methods, so it cannot interleave with
                // puts, reads or trimming.
                synchronized (ActiveParamsUtils.this) {
                    for (Map.Entry<Integer, String> pos : posMap.entrySet()) {
                        destoryKyes.put(pos.getValue(), pos.getKey());
                    }

                    // The extras hold the classes handed to setExtras, which is why setExtras must
                    // run before internalBuild.
                    Class[] ecls = (Class[]) getExtras();
                    for (Class cls : ecls) {
                        // Owners are matched by fully qualified class name, so only owners stored
                        // under cls.getName() are removed.
                        String clazzName = cls.getName();
                        if (destoryKyes.containsKey(clazzName)) {
                            Integer pos = destoryKyes.get(clazzName);
                            posMap.remove(pos);
                            bundleMap.remove(clazzName);
                            paramsMap.remove(clazzName);

                            // Posts the removed class name on the event bus under a fixed event
                            // key, once for each class that was actually found.
                            EBus.getInstance().post("$_42e9aa025d5f49e6abbe7d150498e93e", clazzName);
                        }
                    }
                }

                destoryKyes.clear();

                return super.subscribeWith(os);
            }
        };
        observableComponent.setExtras(classes);
        observableComponent.internalBuild(Schedulers.io());
    }
}
