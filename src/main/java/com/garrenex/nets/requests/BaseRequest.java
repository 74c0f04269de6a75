/*
 * Shared request logic: decides whether a cached copy answers a request, builds the OkHttp request
 * from url, headers and params, and turns a token header into a cookie when the config asks for
 * it. cacheDealWith looks up an unexpired cache row, may deliver it as CacheData, and returns
 * whether the network request should still run; it may also set cancelIntervalCacheCall.
 * getBuilder fills the cookies list that bindCookies later writes into the client's cookie jar. So
 * bindCookies must run after getBuilder for the same request, before another getBuilder call
 * clears the list.
 */
package com.garrenex.nets.requests;

import android.text.TextUtils;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.nets.OkRx;
import com.garrenex.nets.beans.ResponseData;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.beans.SuccessResponse;
import com.garrenex.nets.beans.TokenProperties;
import com.garrenex.nets.enums.CallStatus;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.RequestContentType;
import com.garrenex.nets.enums.RequestType;
import com.garrenex.nets.enums.TokenLocation;
import com.garrenex.storage.beans.DetailCacheItem;
import com.garrenex.storage.daos.DetailCacheItemDao;
import com.garrenex.storage.entries.DetailCacheEntry;
import com.garrenex.storage.events.OnDataChainRunnable;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Cookie;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 请求基类：缓存策略、参数拼接、请求构建与 cookie 绑定
 */
public class BaseRequest {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * 为 true 时网络数据只更新缓存，不再回调(已先以缓存应答)
     */
    private boolean cancelIntervalCacheCall = false;

    /**
     * 构建请求时待绑定的 cookie(token 存放在 cookie 时)
     */
    private List<Cookie> cookies = new ArrayList<>();

    public void setCancelIntervalCacheCall(boolean cancelIntervalCacheCall) {
        this.cancelIntervalCacheCall = cancelIntervalCacheCall;
    }

    public boolean isCancelIntervalCacheCall() {
        return cancelIntervalCacheCall;
    }

    /**
     * 按键排序拼接请求头与参数(含json请求体)，用于区分同一缓存键的不同请求
     */
    protected String getAllParamsJoin(Map<String, String> headers, RetrofitParams retrofitParams) {
        StringBuilder builder = new StringBuilder();
        if (headers != null) {
            // TreeMap sorts by key, so inputs given in any order produce the same string. For
            // example, headers {b=2, a=1} and params {page=1} yield a=1&b=2&page=1&, followed by
            // the JSON body text.
            for (Map.Entry<String, String> entry : new TreeMap<>(headers).entrySet()) {
                builder.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }
        }
        for (Map.Entry<String, Object> entry : new TreeMap<>(retrofitParams.getParams()).entrySet()) {
            builder.append(entry.getKey()).append("=").append(toValue(entry.getValue())).append("&");
        }
        builder.append(retrofitParams.getJsonBody());
        return builder.toString();
    }

    /**
     * 缓存处理
     *
     * @return true 继续网络请求；false 已由缓存应答，不再请求
     */
    protected boolean cacheDealWith(CallStatus callStatus, Action1<SuccessResponse> onSuccessCall, String requestKey, RetrofitParams retrofitParams) {
        // No status, either network-first status, or an empty cache key skips the cache and goes
        // to the network without any cache callback.
        if (callStatus == null || callStatus == CallStatus.OnlyNet || callStatus == CallStatus.TakNetwork
                || TextUtils.isEmpty(retrofitParams.getCacheKey())) {
            return true;
        }
        // The data id is the decimal hash code of requestKey; for example, requestKey "a" gives
        // "97".
        DetailCacheItem item = getCacheItem(retrofitParams.getCacheKey(), String.valueOf(requestKey.hashCode()));
        if (item == null) {
            // A missing, empty, expired or failed lookup lets the network run without a cache
            // callback.
            return true;
        }
        boolean net = true;
        // OnlyCache answers from the cache and stops. WeakCache answers from the cache, still
        // requests, and flags the network answer to only refresh.
        if (callStatus == CallStatus.OnlyCache) {
            net = false;
        } else if (callStatus == CallStatus.PersistentIntervalCache) {
            // 在间隔时间内直接用缓存；超过后先以缓存应答，网络数据只更新缓存
            if (System.currentTimeMillis() - item.getStartTime() < item.getIntervalCacheTime()) {
                // For example, with startTime 1000 and intervalCacheTime 5000, at now 4000 the gap
                // is 3000 < 5000, so the cache ends the request. At now 7000 the gap of 6000 lets
                // the network run.
                net = false;
            } else {
                setCancelIntervalCacheCall(true);
            }
        } else if (callStatus == CallStatus.WeakCache) {
            setCancelIntervalCacheCall(true);
        }
        if (onSuccessCall != null) {
            ResponseData responseData = new ResponseData();
            responseData.setResponseDataType(retrofitParams.getResponseDataType());
            responseData.setResponse(item.getValue());
            SuccessResponse response = new SuccessResponse(responseData, DataType.CacheData);
            // completed is true exactly when no network request follows, telling the receiver
            // whether this cache answer is the last one.
            response.setCompleted(!net);
            onSuccessCall.call(response);
        }
        return net;
    }

    /**
     * 读取未过期的缓存，无则为 null
     */
    private DetailCacheItem getCacheItem(final String cacheKey, final String dataId) {
        try {
            // Selects at most one row matching both cacheKey and dataId through a DetailCacheEntry
            // chain runnable.
            DetailCacheItem item = new DetailCacheEntry().getInfo(new OnDataChainRunnable<DetailCacheItem, DetailCacheItemDao, Object>() {
                @Override
                public DetailCacheItem run(DetailCacheItemDao dao) {
                    return dao.queryBuilder()
                            .where(DetailCacheItemDao.Properties.CacheKey.eq(cacheKey),
                                    DetailCacheItemDao.Properties.DataId.eq(dataId))
                            .limit(1).unique();
                }
            });
            // effective is compared with the current time in ms, so an effective of 0 also counts
            // as expired.
            if (item == null || item.getValue() == null || item.getEffective() <= System.currentTimeMillis()) {
                return null;
            }
            return item;
        } catch (Exception e) {
            // A failed lookup is treated like a cache miss, so the caller falls back to the
            // network.
            return null;
        }
    }

    /**
     * 构建请求；地址不合法时返回 null
     */
    protected Request.Builder getBuilder(String url, Map<String, String> headers, RetrofitParams retrofitParams) {
        String rules = OkRx.getInstance().getOkRxConfigParams().getUrlValidationRules();
        // An empty rule disables validation. A url that fails the rule, or that OkHttp can't
        // parse, returns null, so callers must check for null.
        if (!TextUtils.isEmpty(rules) && !url.matches(rules)) {
            return null;
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            return null;
        }
        Request.Builder builder = new Request.Builder();
        TokenProperties tokenConfig = OkRx.getInstance().getOkRxConfigParams().getTokenConfig();
        String tokenName = retrofitParams.getTokenName();
        // Cleared on every build so that cookies from an earlier request never carry over.
        cookies.clear();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (TextUtils.isEmpty(entry.getKey()) || entry.getValue() == null) {
                    continue;
                }
                // With cookie placement, the header whose name equals the request's token name
                // becomes a host-only cookie for the url's host instead of a header.
                if (tokenConfig.getLocation() == TokenLocation.cookie && TextUtils.equals(entry.getKey(), tokenName)) {
                    cookies.add(new Cookie.Builder().name(tokenName).value(entry.getValue()).hostOnlyDomain(httpUrl.host()).build());
                    continue;
                }
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        RequestType requestType = retrofitParams.getRequestType();
        // Only POST, PUT and PATCH carry a body, and JSON is used only when such a request asks
        // for RequestContentType.Json.
        boolean hasBody = requestType == RequestType.POST || requestType == RequestType.PUT || requestType == RequestType.PATCH;
        boolean jsonBody = hasBody && retrofitParams.getRequestContentType() == RequestContentType.Json;
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        FormBody.Builder formBuilder = new FormBody.Builder();
        JsonObject jsonObject = new JsonObject();
        Gson gson = new Gson();
        for (Map.Entry<String, Object> entry : retrofitParams.getParams().entrySet()) {
            String value = toValue(entry.getValue());
            // When removeEmptyValueField is set, null and empty values are both skipped, because
            // toValue maps null to an empty string.
            if (retrofitParams.isRemoveEmptyValueField() && TextUtils.isEmpty(value)) {
                continue;
            }
            if (!hasBody || (jsonBody && !TextUtils.isEmpty(retrofitParams.getJsonBody()))) {
                // 无请求体或请求体为json对象参数时，参数放在地址中
                urlBuilder.addQueryParameter(entry.getKey(), value);
            } else if (jsonBody) {
                // The raw value becomes a JSON tree, so nested objects keep their structure rather
                // than being flattened into a JSON string as toValue does for query and form
                // values.
                jsonObject.add(entry.getKey(), gson.toJsonTree(entry.getValue()));
            } else {
                formBuilder.add(entry.getKey(), value);
            }
        }
        builder.url(urlBuilder.build());
        if (hasBody) {
            RequestBody body;
            if (jsonBody) {
                // A caller-supplied JSON body takes precedence over the built object. For example,
                // a POST Json request with jsonBody {"a":1} and param page=2 sends ?page=2 in the
                // url and {"a":1} as the body.
                String json = TextUtils.isEmpty(retrofitParams.getJsonBody()) ? jsonObject.toString() : retrofitParams.getJsonBody();
                body = RequestBody.create(JSON_TYPE, json);
            } else {
                body = formBuilder.build();
            }
            builder.method(requestType.name(), body);
        } else {
            // BYTES is sent as a GET, and any other body-less type uses its enum name as the HTTP
            // method.
            builder.method(requestType == RequestType.BYTES ? "GET" : requestType.name(), null);
        }
        return builder;
    }

    /**
     * 将待绑定的 cookie 存入客户端的 cookieJar
     */
    protected void bindCookies(OkHttpClient httpClient, HttpUrl url) {
        // The cookie jar decides what it keeps; OkHttp's default CookieJar.NO_COOKIES discards
        // everything.
        if (!cookies.isEmpty()) {
            httpClient.cookieJar().saveFromResponse(url, cookies);
        }
    }

    /**
     * Turns a param value into text. null becomes "", and strings, numbers, booleans and
     * characters use String.valueOf. Anything else becomes Gson JSON; for example, a list of 1 and
     * 2 becomes [1,2].
     */
    private String toValue(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return String.valueOf(value);
        }
        return new Gson().toJson(value);
    }
}
