/*
 * Keeps one process-wide list of directory names and creates them under the app's external files
 * folder, or under the internal files folder when that is unavailable. Names are registered with
 * chained addDirectory calls, and buildDirectories then creates each one. getDirectory also works
 * on its own and creates a folder when it is first requested.
 */
package com.garrenex.storage.files;

import android.content.Context;

import com.garrenex.libsdk.launchs.LauncherState;

import java.io.File;
import java.util.LinkedHashSet;

/**
 * 应用目录管理: 各目录位于应用的外部私有目录(不可用时为内部文件目录)之下
 */
public class DirectoryUtils {

    /**
     * Volatile, so the double-checked getInstance below never hands out a half-built instance.
     */
    private static volatile DirectoryUtils directoryUtils;

    /**
     * Keeps insertion order and drops duplicates, so adding "logs" twice creates it only once.
     */
    private final LinkedHashSet<String> directories = new LinkedHashSet<>();

    private DirectoryUtils() {
    }

    public static DirectoryUtils getInstance() {
        if (directoryUtils == null) {
            synchronized (DirectoryUtils.class) {
                if (directoryUtils == null) {
                    directoryUtils = new DirectoryUtils();
                }
            }
        }
        return directoryUtils;
    }

    /**
     * 添加目录(须在buildDirectories之前)
     */
    public DirectoryUtils addDirectory(String name) {
        if (name != null && !name.isEmpty()) {
            directories.add(name);
        }
        return this;
    }

    /**
     * 创建所有已添加的目录
     */
    public void buildDirectories() {
        for (String name : directories) {
            getDirectory(name);
        }
    }

    /**
     * The directory of this name under the root; created when missing.
     */
    public File getDirectory(String name) {
        File dir = new File(getRootDir(), name == null ? "" : name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private File getRootDir() {
        Context context = LauncherState.getApplicationContext();
        // getExternalFilesDir(null) returns null when shared storage is not available, and the
        // internal files folder is used instead.
        File root = context.getExternalFilesDir(null);
        return root == null ? context.getFilesDir() : root;
    }
}
