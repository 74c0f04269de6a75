/*
 * Locally stored OSS authorization. It combines the server's authorization data (nonce, folder,
 * expiration, bucket) with credential fields (key id, secret, endpoint, token) and an update time.
 * Its fields match the columns declared in AuthLocalInfoSchema one for one. Every String getter
 * returns "" instead of null, so callers can compare or join values without null checks, and the
 * long fields are 0 until set.
 */
package com.garrenex.alioss.beans;

/**
 * oss授权本地数据
 */
public class AuthLocalInfo {
    /**
     * Primary and unique in AuthLocalInfoSchema, so each key identifies at most one stored record.
     */
    private String key;//存储key
    private String nonceStr;//随机字符串
    private String folder;//oss文件路径
    private long expiration;//到期时间戳
    private String bucketName;//oss桶
    private String keyId;//oss key
    private String secret;//oss秘钥
    private String endpoint;//oss端点
    private String token;//oss token
    private long updateTime;//更新时间

    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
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

    public String getBucketName() {
        return bucketName == null ? "" : bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getKeyId() {
        return keyId == null ? "" : keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getSecret() {
        return secret == null ? "" : secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getEndpoint() {
        return endpoint == null ? "" : endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
