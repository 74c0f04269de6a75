/*
 * Result of an upload: the object's OSS relative path and its full URL, each returned as "" when
 * unset.
 */
package com.garrenex.alioss.beans;

public class ResumableResult {
    private String relativeUrl;//oss存储相对路径
    private String url;//完整连接

    public String getRelativeUrl() {
        return relativeUrl == null ? "" : relativeUrl;
    }

    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
