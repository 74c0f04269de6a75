/*
 * Plain holder for one path cache row, which maps a resource url to a local path, a target path
 * and a name. The url is the row key, so two items with the same url stand for the same row.
 */
package com.garrenex.storage.beans;

/**
 * 路径缓存信息(表rx_path_cache_data_item, url为主键)
 */
public class PathCacheInfoItem {
    /**
     * 资源地址
     */
    private String url;
    /**
     * 本地路径
     */
    private String path;
    /**
     * 目标路径
     */
    private String targetPath;
    /**
     * 名称
     */
    private String name;

    /**
     * All four values are stored as given; none is checked or normalized here.
     */
    public PathCacheInfoItem(String url, String path, String targetPath, String name) {
        this.url = url;
        this.path = path;
        this.targetPath = targetPath;
        this.name = name;
    }

    public PathCacheInfoItem() {
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTargetPath() {
        return this.targetPath;
    }

    public void setTargetPath(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
