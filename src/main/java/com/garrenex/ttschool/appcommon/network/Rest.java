/*
 * A single request that is also its own callback. start sends a GET or POST through RestUtils, and
 * success or failure stores the outcome and notifies one completion listener. BatchRequest drives
 * a list of these and reads the results afterwards.
 */
package com.garrenex.ttschool.appcommon.network;

import java.util.Map;

public abstract class Rest<T> extends RestCallBack<T> {
    public enum HttpMethod {
        GET,
        POST
    }

    /**
     * Stays -1 until a response arrives, so isSuccess is false before completion. onSuccess sets
     * it to 0; onFailure stores the server code.
     */
    private int responseErrCode = -1;
    private String responseErrMsg;
    private T responseData;
    private String url;
    private Map<String, String> params;
    private RestCancelable cancelable;
    private RestCompleteListener<T> listener;
    private HttpMethod method;

    public Rest(HttpMethod method, String url, Map<String, String> params) {
        this.method = method;
        this.url = url;
        this.params = params;
    }

    public void start(RestCompleteListener<T> listener) {
        this.listener = listener;
        // A null method sends nothing, so the listener is never called.
        if (method != null) {
            if (method == HttpMethod.GET) {
                cancelable = RestUtils.get(url, params, this);
            } else if (method == HttpMethod.POST) {
                cancelable = RestUtils.post(url, params, this);
            }
        }
    }

    @Override
    public void onSuccess(T responseData) {
        responseErrCode = 0;
        this.responseData = responseData;
        if (listener != null) {
            listener.onCompleted(this);
            // The listener is cleared after its first call, so it fires at most once per start.
            listener = null;
        }
    }

    @Override
    public void onFailure(int code, String errorMsg) {
        responseErrCode = code;
        responseErrMsg = errorMsg;
        if (listener != null) {
            listener.onCompleted(this);
            listener = null;
        }
    }

    /**
     * Only stops the request; the listener is not notified.
     */
    public void cancel() {
        if (cancelable != null) {
            cancelable.cancel();
        }
        cancelable = null;
    }

    public int responseErrCode() {
        return responseErrCode;
    }

    public String responseErrMsg() {
        return responseErrMsg;
    }

    public T responseData() {
        return responseData;
    }

    public boolean isSuccess() {
        return responseErrCode == 0;
    }
}
