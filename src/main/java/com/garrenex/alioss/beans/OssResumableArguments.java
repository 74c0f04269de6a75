/*
 * Input to OssManager.upload: the OSS relative path, the local file and a folderType value.
 * OssManager rejects an empty path, a path ending in "/", and a file that is null, missing or not
 * a regular file.
 */
package com.garrenex.alioss.beans;

import java.io.File;

/**
 * oss上传参数
 * 相对路径：统一由/组成
 */
public class OssResumableArguments {
    private String ossRelativePath;//oss相对路径
    private File file;//文件
    private int folderType;//文件维度

    public OssResumableArguments() {
    }

    public OssResumableArguments(String ossRelativePath, File file, int folderType) {
        this.ossRelativePath = ossRelativePath;
        this.file = file;
        this.folderType = folderType;
    }

    /**
     * Returns "" for null, so an emptiness test is enough to catch an unset path.
     */
    public String getOssRelativePath() {
        return ossRelativePath == null ? "" : ossRelativePath;
    }

    public void setOssRelativePath(String ossRelativePath) {
        this.ossRelativePath = ossRelativePath;
    }

    /**
     * Unlike the path, the file is returned as is and may be null.
     */
    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }
}
