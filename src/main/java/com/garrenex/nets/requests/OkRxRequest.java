/*
 * Sends one HTTP request through the shared OkHttp client and reports the outcome through a
 * success callback and a completion callback. call checks the URL first. It then lets the base
 * class's cacheDealWith decide whether to go on, checks connectivity through an optional listener
 * from the library config, builds the request with getBuilder, and enqueues it with an anonymous
 * StringCallback. For object-type responses, that callback writes the data back into RxCache. The
 * cache entry is keyed by the cache key plus the joined headers and params, the same inputs that
 * form the request key here.
 */
package com.garrenex.nets.requests;

import android.text.TextUtils;

import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.events.Action1;
import com.garrenex.nets.OkRx;
import com.garrenex.nets.beans.CompleteResponse;
import com.garrenex.nets.beans.ResponseData;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.beans.SuccessResponse;
import com.garrenex.nets.beans.TransParams;
import com.garrenex.nets.callback.StringCallback;
import com.garrenex.nets.enums.CallStatus;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.enums.RequestState;
import com.garrenex.nets.enums.ResponseDataType;
import com.garrenex.nets.events.OnNetworkConnectListener;
import com.garrenex.storage.RxCache;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkRxRequest extends BaseRequest {
    /**
     * 发送请求
     *
     * @param transParams
     * @param onSuccessCall
     * @param onCompleteCall
     */
    public void call(final TransParams transParams, final Action1<SuccessResponse> onSuccessCall, final Action1<CompleteResponse> onCompleteCall) {
        // An empty URL ends the call at once: the completion callback gets Completed with no error
        // type, and the success callback never fires.
        if (TextUtils.isEmpty(transParams.getUrl())) {
            if (onCompleteCall != null) {
                onCompleteCall.call(new CompleteResponse(RequestState.Completed, ErrorType.none, 0));
            }
            return;
        }
        // Reset before cacheDealWith runs, so the flag later copied into the callback reflects
        // only this call.
        setCancelIntervalCacheCall(false);
        RetrofitParams retrofitParams = transParams.getRetrofitParams();
        CallStatus callStatus = retrofitParams.getCallStatus();
        // The request key is the cache key followed by the joined headers and params; for example,
        // cache key "user" and joined text "a=1" give "usera=1", and a null cache key puts the
        // text "null" at the front.
        String requestKey = String.format("%s%s", retrofitParams.getCacheKey(), getAllParamsJoin(transParams.getHeaders(), retrofitParams));
        // A false result stops here, with no network call and no completion callback from this
        // method.
        if (!cacheDealWith(callStatus, onSuccessCall, requestKey, retrofitParams)) {
            return;
        }

        // 网络连接监听器配置项
        Object connectListener = CdLibConfig.getInstance().getConfigValue("b05c3a69d07a4eaebd1afc0fedf72878");
        // The listener is optional; if the config value is absent or of another type, connectivity
        // is not checked at all.
        if (connectListener instanceof OnNetworkConnectListener) {
            // When offline, Error and then Completed are reported, in that order; with no
            // completion callback the request still proceeds even when offline.
            if (onCompleteCall != null && !((OnNetworkConnectListener)connectListener).isConnected()) {
                onCompleteCall.call(new CompleteResponse(RequestState.Error, ErrorType.netRequest, 0));
                onCompleteCall.call(new CompleteResponse(RequestState.Completed, ErrorType.none, 0));
                return;
            }
        }
        Request.Builder builder = getBuilder(transParams.getUrl(), transParams.getHeaders(), retrofitParams);
        // A null builder is reported as Completed with a businessProcess error type and no request
        // is sent.
        if (builder == null) {
            if (onCompleteCall != null) {
                onCompleteCall.call(new CompleteResponse(RequestState.Completed, ErrorType.businessProcess, 0));
            }
            return;
        }
        Request request = builder.build();
        OkHttpClient httpClient = OkRx.getInstance().getOkHttpClient();
        StringCallback callback = new StringCallback(onSuccessCall, onCompleteCall) {
            @Override
            protected void onSuccessCall(ResponseData response, RetrofitParams retrofitParams, HashMap<String, String> headers) {
                // Only object-type responses are cached, and only when the call status is not
                // OnlyNet and a cache key is set.
                if (response.getResponseDataType() == ResponseDataType.object) {
                    if (retrofitParams.getCallStatus() != CallStatus.OnlyNet &&
                            !TextUtils.isEmpty(retrofitParams.getCacheKey())) {
                        // The entry is stored under the string form of the hash code of cache key
                        // plus joined params, here joined with the headers handed to the callback,
                        // with cache time in milliseconds plus the interval cache time.
                        RxCache.setBaseCacheData(String.valueOf(String.format("%s%s", retrofitParams.getCacheKey(), OkRxRequest.this.getAllParamsJoin(headers, retrofitParams)).hashCode()), retrofitParams.getCacheKey(), response.getResponse(),
                                retrofitParams.getCacheTime(), TimeUnit.MILLISECONDS, retrofitParams.getIntervalCacheTime());
                    }
                }
            }
        };
        // The callback is fully configured before enqueue, because the response may arrive on
        // another thread as soon as the call is queued.
        callback.setRequestKey(requestKey);
        callback.setHeaders(retrofitParams.getHeadParams());
        callback.setRetrofitParams(retrofitParams);
        callback.setCancelIntervalCacheCall(isCancelIntervalCacheCall());
        callback.setDataClass(retrofitParams.getDataClass());
        callback.setCallStatus(callStatus);
        callback.setResponseDataType(retrofitParams.getResponseDataType());
        callback.setFailureRetry(retrofitParams.isFailureRetry());
        callback.setFailureRetryCount(retrofitParams.getFailureRetryCount());
        callback.setRequestStartTime(System.currentTimeMillis());
        // Cookies for the request URL are bound on the shared client before the call is created
        // from it.
        bindCookies(httpClient, request.url());
        Call call = httpClient.newCall(request);
        long timeout = retrofitParams.getTimeoutMillis();
        // Zero or a negative value keeps the client's own timeouts; a positive value sets a
        // whole-call timeout on this call only.
        if (timeout > 0) {
            call.timeout().timeout(timeout, TimeUnit.MILLISECONDS);
        }
        call.enqueue(callback);
    }
}
