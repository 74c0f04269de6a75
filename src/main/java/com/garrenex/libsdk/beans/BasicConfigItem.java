/*
 * Holds basic library settings: a debug flag, the project package name and a cache root directory,
 * each with a plain getter and setter.
 */
package com.garrenex.libsdk.beans;

import java.io.File;

/**
 * 基础配置(CdLibConfig.getBasicConfigItem)
 */
public class BasicConfigItem {
    /**
     * 是否调试模式
     */
    private boolean debug;
    /**
     * 项目包名(BuildConfig所在包)
     */
    private String projectPackgeName = "";
    /**
     * 缓存根目录
     */
    private File cacheRootDir;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getProjectPackgeName() {
        // Never returns null: a null passed to the setter reads back as "".
        return projectPackgeName == null ? "" : projectPackgeName;
    }

    public void setProjectPackgeName(String projectPackgeName) {
        this.projectPackgeName = projectPackgeName;
    }

    /**
     * Null until setCacheRootDir is called.
     */
    public File getCacheRootDir() {
        return cacheRootDir;
    }

    public void setCacheRootDir(File cacheRootDir) {
        this.cacheRootDir = cacheRootDir;
    }
}
