package com.garrenex.libsdk.utils;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.UUID;

/**
 * @Description 全局通用方法
 */
public class GlobalUtils {

    /**
     * e.g. "3f2a6c1e-...-..." (36 characters)
     */
    public static String getNewGuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * A guid without hyphens (32 hex characters).
     */
    public static String getGuidNoConnect() {
        return getNewGuid().replace("-", "");
    }

    /**
     * A random 16-character hex id.
     */
    public static String getHexGuid() {
        UUID uuid = UUID.randomUUID();
        return String.format("%016x", uuid.getMostSignificantBits() ^ uuid.getLeastSignificantBits());
    }

    /**
     * Static field of a BuildConfig class, e.g. ("a.b.BuildConfig", "DEBUG"); null if the class or
     * field is missing.
     */
    public static Object getBuildConfigValue(String className, String fieldName) {
        if (TextUtils.isEmpty(className) || TextUtils.isEmpty(fieldName)) {
            return null;
        }
        try {
            Class<?> cls = Class.forName(className);
            Field field = cls.getField(fieldName);
            return field.get(null);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Value of a field (declared on the class or a superclass) of the object; null if missing.
     */
    public static Object getPropertiesValue(Object object, String fieldName) {
        if (object == null || TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Class<?> cls = object.getClass();
        while (cls != null && cls != Object.class) {
            try {
                Field field = cls.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
