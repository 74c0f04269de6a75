package com.garrenex.storage.files;

/**
 * 文件名工具: 路径或地址中最后一个分隔符之后的部分为文件名
 */
public class FilenameUtils {

    /**
     * "a/b/c.txt" gives "c"; a name without a dot is returned whole.
     */
    public static String getBaseName(String filename) {
        String name = getName(filename);
        int index = name.lastIndexOf('.');
        return index < 0 ? name : name.substring(0, index);
    }

    /**
     * "a/b/c.txt" gives "txt"; a name without a dot gives "".
     */
    public static String getExtension(String filename) {
        String name = getName(filename);
        int index = name.lastIndexOf('.');
        return index < 0 ? "" : name.substring(index + 1);
    }

    private static String getName(String filename) {
        if (filename == null) {
            return "";
        }
        int index = Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\'));
        return filename.substring(index + 1);
    }
}
