/*
 * State, error type and code are fixed in the constructor, and response is the only field that can
 * change later. errorType may be null if the caller passes null.
 */
package com.garrenex.nets.beans;

import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.enums.RequestState;

/**
 * 请求状态回调：state 为 Error 或 Completed，code 为 http 状态码(无则为0)，
 * response 为出错时服务端返回的内容
 */
public class CompleteResponse {

    private RequestState state;

    private ErrorType errorType;

    private int code;

    /**
     * Starts empty rather than null, so readers see "" until setResponse is called.
     */
    private String response = "";

    public CompleteResponse(RequestState state, ErrorType errorType, int code) {
        this.state = state;
        this.errorType = errorType;
        this.code = code;
    }

    public RequestState getState() {
        return state;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public int getCode() {
        return code;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
