/*
 * Data part of the authorization response: a nonce, an encrypted authorization string, the OSS
 * folder, the expiration, a folderType value and the bucket. String getters return "" for null,
 * and the numeric fields are 0 until set. The nonce, folder, expiration and bucket have
 * counterparts in AuthLocalInfo; encrypt and folderType do not.
 */
package com.garrenex.alioss.beans;

public class OssAuthData {
    private String nonceStr;//随机字符串
    private String encrypt;//加密授权信息
    private String folder;//oss文件路径
    private long expiration;//到期时间戳
    private int folderType;//文件维度
    private String bucketName;//oss桶

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getEncrypt() {
        return encrypt == null ? "" : encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getFolder() {
        return folder == null ? "" : folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public long getExpiration() {
        return expiration;
    }

    public void setExpiration(long expiration) {
        this.expiration = expiration;
    }

    public int getFolderType() {
        return folderType;
    }

    public void setFolderType(int folderType) {
        this.folderType = folderType;
    }

    public String getBucketName() {
        return bucketName == null ? "" : bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }
}
