/*
 * Turns a path string into a File without touching the disk; a null or empty path gives null.
 */
package com.garrenex.ttschool.common.utils;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件
 */
public class FileUtil {

    /**
     * @return 路径为空时返回null
     */
    public static File getFileByPath(String filePath) {
        return TextUtils.isEmpty(filePath) ? null : new File(filePath);
    }
}
