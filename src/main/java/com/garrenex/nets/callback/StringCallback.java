/*
 * Turns the OkHttp outcome of one request into success and completion events. A network failure is
 * retried by cloning the call and re-enqueuing this same instance until the retry budget runs out;
 * only then is it reported as Error followed by Completed. A received response has its body read
 * as text or bytes. A non-2xx status is reported as Error, with the status code and body text,
 * then Completed. A 2xx response first passes through the subclass hook onSuccessCall, then
 * reaches the success action unless cancelIntervalCacheCall is set, and then ends with Completed.
 */
package com.garrenex.nets.callback;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.nets.beans.CompleteResponse;
import com.garrenex.nets.beans.ResponseData;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.beans.SuccessResponse;
import com.garrenex.nets.enums.CallStatus;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.enums.RequestState;
import com.garrenex.nets.enums.ResponseDataType;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求响应回调：成功时先交给 onSuccessCall(缓存等处理)再回调成功数据；
 * 失败时回调 Error，最后都回调 Completed
 */
public abstract class StringCallback implements Callback {

    private Action1<SuccessResponse> onSuccessCall;
    private Action1<CompleteResponse> onCompleteCall;
    private String requestKey = "";
    private HashMap<String, String> headers = new HashMap<>();
    private RetrofitParams retrofitParams;
    private boolean cancelIntervalCacheCall;
    @SuppressWarnings("rawtypes")
    private Class dataClass;
    private CallStatus callStatus = CallStatus.OnlyNet;
    private ResponseDataType responseDataType = ResponseDataType.object;
    private boolean failureRetry;
    private int failureRetryCount;
    /**
     * Counts retries already started by onFailure. The clone re-enqueues this same instance, so
     * the count carries across attempts. With failureRetry on and failureRetryCount 2, the third
     * failure finds 2 < 2 false and reports Error.
     */
    private int retriedCount;
    private long requestStartTime;

    /**
     * Either action may be null. onResponse checks onSuccessCall before delivering and complete
     * checks onCompleteCall, so a null action just drops those events.
     */
    public StringCallback(Action1<SuccessResponse> onSuccessCall, Action1<CompleteResponse> onCompleteCall) {
        this.onSuccessCall = onSuccessCall;
        this.onCompleteCall = onCompleteCall;
    }

    /**
     * 请求成功且在回调成功数据之前调用
     */
    protected abstract void onSuccessCall(ResponseData response, RetrofitParams retrofitParams, HashMap<String, String> headers);

    @Override
    public void onFailure(Call call, IOException e) {
        // 失败重试：重新发送同一请求，次数以 failureRetryCount 为限
        if (failureRetry && retriedCount < failureRetryCount && !call.isCanceled()) {
            retriedCount++;
            // An OkHttp call runs only once, so a clone is enqueued instead. Passing this keeps
            // the retry counter and all settings.
            call.clone().enqueue(this);
            return;
        }
        // No HTTP response exists here, so both events carry status code 0, with Error sent before
        // Completed.
        complete(new CompleteResponse(RequestState.Error, ErrorType.netRequest, 0));
        complete(new CompleteResponse(RequestState.Completed, ErrorType.none, 0));
    }

    @Override
    public void onResponse(Call call, Response response) {
        ResponseData responseData = new ResponseData();
        responseData.setResponseDataType(responseDataType);
        try (ResponseBody body = response.body()) {
            // Error bodies are read as text so they can be attached to the Error event, even when
            // bytes were requested.
            if (responseDataType == ResponseDataType.object || !response.isSuccessful()) {
                responseData.setResponse(body == null ? "" : body.string());
            } else {
                responseData.setBytes(body == null ? new byte[0] : body.bytes());
            }
        } catch (IOException e) {
            // A failure while reading the body is handled like a network failure, so it can also
            // use up a retry.
            onFailure(call, e);
            return;
        }
        // A status outside 200 to 299 is not retried. For example, a 404 yields Error with code
        // 404 and the body text, then Completed with 404.
        if (!response.isSuccessful()) {
            CompleteResponse errorResponse = new CompleteResponse(RequestState.Error, ErrorType.netRequest, response.code());
            errorResponse.setResponse(responseData.getResponse());
            complete(errorResponse);
            complete(new CompleteResponse(RequestState.Completed, ErrorType.none, response.code()));
            return;
        }
        // The subclass hook runs before delivery and also when cancelIntervalCacheCall suppresses
        // delivery, so work such as caching still happens.
        onSuccessCall(responseData, retrofitParams, headers);
        if (!cancelIntervalCacheCall && onSuccessCall != null) {
            onSuccessCall.call(new SuccessResponse(responseData, DataType.NetData));
        }
        complete(new CompleteResponse(RequestState.Completed, ErrorType.none, response.code()));
    }

    private void complete(CompleteResponse response) {
        if (onCompleteCall != null) {
            onCompleteCall.call(response);
        }
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public void setRetrofitParams(RetrofitParams retrofitParams) {
        this.retrofitParams = retrofitParams;
    }

    public void setCancelIntervalCacheCall(boolean cancelIntervalCacheCall) {
        this.cancelIntervalCacheCall = cancelIntervalCacheCall;
    }

    @SuppressWarnings("rawtypes")
    public void setDataClass(Class dataClass) {
        this.dataClass = dataClass;
    }

    public void setCallStatus(CallStatus callStatus) {
        this.callStatus = callStatus;
    }

    public void setResponseDataType(ResponseDataType responseDataType) {
        this.responseDataType = responseDataType;
    }

    public void setFailureRetry(boolean failureRetry) {
        this.failureRetry = failureRetry;
    }

    public void setFailureRetryCount(int failureRetryCount) {
        this.failureRetryCount = failureRetryCount;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }
}
