/*
 * Record that links an OSS object key to the absolute path of the local file being uploaded and
 * the name of its record directory. It matches the columns in BreakPointInfoSchema, and its
 * getters return "" for null.
 */
package com.garrenex.alioss.beans;

/**
 * 断点数据
 */
public class BreakPointInfo {
    private String objectKey;//oss上传key
    private String filePath;//上传文件绝对路径
    private String recordDir;//存储文件路径名称

    public String getObjectKey() {
        return objectKey == null ? "" : objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getFilePath() {
        return filePath == null ? "" : filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getRecordDir() {
        return recordDir == null ? "" : recordDir;
    }

    public void setRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }
}
