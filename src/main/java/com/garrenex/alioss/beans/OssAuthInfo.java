/*
 * Credential set of key id, secret, endpoint, nonce and token, all strings whose getters return ""
 * for null. All five fields also exist in AuthLocalInfo, which adds storage fields such as folder,
 * bucket, expiration and update time.
 */
package com.garrenex.alioss.beans;

public class OssAuthInfo {
    private String keyId;//oss key
    private String secret;//oss秘钥
    private String endpoint;//oss端点
    private String nonceStr;//随机字符串
    private String token;//oss token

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

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
