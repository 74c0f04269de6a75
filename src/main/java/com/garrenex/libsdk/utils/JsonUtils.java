package com.garrenex.libsdk.utils;

import android.text.TextUtils;

import com.garrenex.libsdk.logs.Logger;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description json处理(Gson)
 */
public class JsonUtils {

    private static Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    /**
     * null gives ""; a string is returned as it is.
     */
    public static String toJson(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof String) {
            return (String) obj;
        }
        try {
            return gson.toJson(obj);
        } catch (Exception e) {
            Logger.error(e);
            return "";
        }
    }

    /**
     * Null for empty or invalid json.
     */
    public static <T> T parseT(String json, Class<T> cls) {
        if (TextUtils.isEmpty(json) || cls == null) {
            return null;
        }
        try {
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            Logger.error(e);
            return null;
        }
    }

    /**
     * An empty list for empty or invalid json.
     */
    public static <T> List<T> parseArray(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (TextUtils.isEmpty(json) || cls == null) {
            return list;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                list.add(gson.fromJson(element, cls));
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        return list;
    }

    /**
     * Json object text to a key-value map; empty for empty or invalid json.
     */
    public static Map<String, Object> parseKV(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap<>();
        }
        try {
            Map<String, Object> map = gson.fromJson(json, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            return map == null ? new HashMap<String, Object>() : map;
        } catch (Exception e) {
            Logger.error(e);
            return new HashMap<>();
        }
    }

    /**
     * Value of a top-level key of a json object, as text (objects and arrays as json); "" if
     * missing.
     */
    public static String getValue(String key, String json) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(json)) {
            return "";
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return "";
            }
            JsonObject object = element.getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            if (value.isJsonPrimitive()) {
                return value.getAsString();
            }
            return value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * An empty instance of cls through its no-argument constructor; null when it has none.
     */
    public static <T> T newNull(Class<T> cls) {
        if (cls == null) {
            return null;
        }
        try {
            Constructor<T> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
