/*
 * Holds global request settings: timeouts, a retry count, a url validation pattern and token
 * placement. BaseRequest.getBuilder reads urlValidationRules and tokenConfig from the OkRx
 * instance each time it builds a request.
 */
package com.garrenex.nets.properties;

import com.garrenex.nets.beans.TokenProperties;

/**
 * 网络请求配置参数(超时为毫秒)
 */
public class OkRxConfigParams {

    /**
     * Each timeout defaults to 30000 ms, that is 30 seconds.
     */
    private long connectTimeout = 30000;

    private long readTimeOut = 30000;

    private long writeTimeOut = 30000;

    private int retryCount;

    /**
     * 请求地址的校验规则(正则)，为空不校验
     */
    private String urlValidationRules = "";

    /**
     * No setter exists, so token placement is changed by mutating the object returned by
     * getTokenConfig.
     */
    private TokenProperties tokenConfig = new TokenProperties();

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public long getReadTimeOut() {
        return readTimeOut;
    }

    public void setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    public long getWriteTimeOut() {
        return writeTimeOut;
    }

    public void setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public String getUrlValidationRules() {
        return urlValidationRules;
    }

    public void setUrlValidationRules(String urlValidationRules) {
        this.urlValidationRules = urlValidationRules;
    }

    public TokenProperties getTokenConfig() {
        return tokenConfig;
    }
}
