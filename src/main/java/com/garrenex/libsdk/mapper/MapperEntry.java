/*
 * Converts a map to an entity by turning it into JSON and parsing that JSON as tClass.
 */
package com.garrenex.libsdk.mapper;

import com.garrenex.libsdk.utils.JsonUtils;

import java.util.HashMap;

public class MapperEntry {

    /**
     * 将Map数据转换成实体类
     **/
    public static <T> T toEntity(HashMap<String, Object> data, Class<T> tClass) {
        if (tClass == null) {
            return null;
        }
        // temp is only a gate: a null from newNull stops the conversion before any JSON work.
        T temp = JsonUtils.newNull(tClass);
        if (temp == null) {
            return null;
        }
        String json = JsonUtils.toJson(data);
        T redata = JsonUtils.parseT(json, tClass);
        return redata;
    }
}
