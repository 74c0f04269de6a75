/*
 * Carries two results together: a bundle's JSON text and a map from each parameter key to its
 * owner key.
 */
package com.garrenex.libsdk.beans;

import java.util.HashMap;

/**
 * BundleUtils.toBundleJson的结果:bundle的json与其参数键到所属键的映射
 */
public class BundleReturnInfo {
    private String bundleJson = "";
    /**
     * 参数键 -> 所属键(owner)
     */
    private HashMap<String, String> keyMap = new HashMap<>();

    public String getBundleJson() {
        return bundleJson;
    }

    public void setBundleJson(String bundleJson) {
        this.bundleJson = bundleJson;
    }

    public HashMap<String, String> getKeyMap() {
        return keyMap;
    }

    /**
     * Replaces the map; a null passed here is returned as it is by getKeyMap.
     */
    public void setKeyMap(HashMap<String, String> keyMap) {
        this.keyMap = keyMap;
    }
}
