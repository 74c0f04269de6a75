/*
 * Mutable set of request settings filled from an api method: request type, address and whether it
 * is complete, base url type, token name, content type, parameters, json body, headers, cache
 * policy, timeout, result class and retry options. The defaults are GET, no content type, network
 * only, object result, and empty strings and maps. dataClass starts null, and numbers and flags
 * start at zero or false.
 */
package com.garrenex.nets.beans;

import com.garrenex.nets.enums.CallStatus;
import com.garrenex.nets.enums.RequestContentType;
import com.garrenex.nets.enums.RequestType;
import com.garrenex.nets.enums.ResponseDataType;

import java.util.HashMap;

/**
 * Api接口方法解析后的请求参数
 */
public class RetrofitParams {

    private RequestType requestType = RequestType.GET;

    /**
     * 注解中的地址(相对地址或完整地址)
     */
    private String requestUrl = "";

    private boolean fullUrl;

    /**
     * BaseUrlTypeName 中的基础Url类型标识
     */
    private int urlTypeName;

    private String tokenName = "";

    private RequestContentType requestContentType = RequestContentType.None;

    /**
     * Has no setter, so this one map lives as long as the object; callers fill it through
     * getParams.
     */
    private HashMap<String, Object> params = new HashMap<>();

    /**
     * isJson 参数的内容，不为空时作为请求体
     */
    private String jsonBody = "";

    private boolean removeEmptyValueField;

    /**
     * Like params, it has no setter and is filled in place through getHeadParams.
     */
    private HashMap<String, String> headParams = new HashMap<>();

    private CallStatus callStatus = CallStatus.OnlyNet;

    private String cacheKey = "";

    /**
     * 缓存有效时间(毫秒)
     */
    private long cacheTime;

    /**
     * 间隔缓存时间(毫秒)，在此时间内直接使用缓存
     */
    private long intervalCacheTime;

    private long timeoutMillis;

    /**
     * Raw Class, so any result type fits, but the element type is not kept and readers must cast.
     */
    @SuppressWarnings("rawtypes")
    private Class dataClass;

    private ResponseDataType responseDataType = ResponseDataType.object;

    private boolean collection;

    private boolean failureRetry;

    /**
     * Stored apart from failureRetry; nothing here ties the count to that flag or limits its
     * range.
     */
    private int failureRetryCount;

    public RequestType getRequestType() {
        return requestType;
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public boolean isFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(boolean fullUrl) {
        this.fullUrl = fullUrl;
    }

    public int getUrlTypeName() {
        return urlTypeName;
    }

    public void setUrlTypeName(int urlTypeName) {
        this.urlTypeName = urlTypeName;
    }

    public String getTokenName() {
        return tokenName;
    }

    public void setTokenName(String tokenName) {
        this.tokenName = tokenName;
    }

    public RequestContentType getRequestContentType() {
        return requestContentType;
    }

    public void setRequestContentType(RequestContentType requestContentType) {
        this.requestContentType = requestContentType;
    }

    /**
     * Returns the stored map itself, so adding or removing entries changes this request's
     * parameters.
     */
    public HashMap<String, Object> getParams() {
        return params;
    }

    public String getJsonBody() {
        return jsonBody;
    }

    public void setJsonBody(String jsonBody) {
        // Stores the value as given; a null here replaces the empty-string default.
        this.jsonBody = jsonBody;
    }

    public boolean isRemoveEmptyValueField() {
        return removeEmptyValueField;
    }

    public void setRemoveEmptyValueField(boolean removeEmptyValueField) {
        this.removeEmptyValueField = removeEmptyValueField;
    }

    /**
     * Returns the stored map itself, so headers put into it stay with this object.
     */
    public HashMap<String, String> getHeadParams() {
        return headParams;
    }

    public CallStatus getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(CallStatus callStatus) {
        this.callStatus = callStatus;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public long getIntervalCacheTime() {
        return intervalCacheTime;
    }

    public void setIntervalCacheTime(long intervalCacheTime) {
        this.intervalCacheTime = intervalCacheTime;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    @SuppressWarnings("rawtypes")
    public Class getDataClass() {
        return dataClass;
    }

    @SuppressWarnings("rawtypes")
    public void setDataClass(Class dataClass) {
        this.dataClass = dataClass;
    }

    public ResponseDataType getResponseDataType() {
        return responseDataType;
    }

    public void setResponseDataType(ResponseDataType responseDataType) {
        this.responseDataType = responseDataType;
    }

    public boolean isCollection() {
        return collection;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public boolean isFailureRetry() {
        return failureRetry;
    }

    public void setFailureRetry(boolean failureRetry) {
        this.failureRetry = failureRetry;
    }

    public int getFailureRetryCount() {
        return failureRetryCount;
    }

    public void setFailureRetryCount(int failureRetryCount) {
        this.failureRetryCount = failureRetryCount;
    }
}
