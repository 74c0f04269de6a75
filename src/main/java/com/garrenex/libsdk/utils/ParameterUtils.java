/*
 * Pulls the value of one query parameter out of a URI string by regex match.
 */
package com.garrenex.libsdk.utils;

/**
 * 参数类相关方法
 */
public class ParameterUtils {
    /**
     * 从Uri中获取键为key的值
     * 注意：uri中的键都是唯一的
     *
     * @param uri 数据源
     * @param key 需要获取数据的键
     * @return 键所对应的值
     */
    public static String getParams(String uri, String key) {
        if (ObjectJudge.isEmpty(key, uri)) {
            return "";
        }
        uri = ValidUtils.matche(String.format("(^|[?&])%s=([^&]*)(|$)", key), uri);
        // The value starts after the first '='; for example, match text "&y=2" yields "2".
        int index = uri.indexOf("=");
        if (index < 0) {
            return "";
        }
        return ConvertUtils.toString(uri.substring(index + 1));
    }
}
