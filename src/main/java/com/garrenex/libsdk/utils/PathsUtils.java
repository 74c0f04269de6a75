package com.garrenex.libsdk.utils;

/**
 * @Description 路径拼接
 */
public class PathsUtils {

    /**
     * Joins the parts with exactly one "/" at each joint; slashes inside a part (e.g. "http://")
     * stay. combine("a/", "/b") gives "a/b", combine("dir", "/") gives "dir/".
     */
    public static String combine(String... paths) {
        if (paths == null || paths.length == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        for (String path : paths) {
            if (path == null) {
                continue;
            }
            if (first) {
                builder.append(path);
                first = false;
                continue;
            }
            while (builder.length() > 0 && builder.charAt(builder.length() - 1) == '/') {
                builder.deleteCharAt(builder.length() - 1);
            }
            int start = 0;
            while (start < path.length() && path.charAt(start) == '/') {
                start++;
            }
            builder.append('/').append(path.substring(start));
        }
        return builder.toString();
    }

    /**
     * The path with one trailing "/".
     */
    public static String slash(String path) {
        if (path == null) {
            return "/";
        }
        return path.endsWith("/") ? path : path + "/";
    }
}
