/*
 * Holds one successful result for a request: the response data, whether it came from the network
 * or the cache, and a completed flag. StringCallback creates it with NetData.
 * BaseRequest.cacheDealWith creates it with CacheData and sets completed when the cache answer
 * ends the request.
 */
package com.garrenex.nets.beans;

import com.garrenex.nets.enums.DataType;

/**
 * 成功回调的数据；completed 为 true 时此次请求不再有网络回调(仅缓存应答)
 */
public class SuccessResponse {

    private ResponseData responseData;

    private DataType dataType;

    private boolean completed;

    public SuccessResponse(ResponseData responseData, DataType dataType) {
        this.responseData = responseData;
        this.dataType = dataType;
    }

    public ResponseData getResponseData() {
        return responseData;
    }

    public DataType getDataType() {
        return dataType;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
