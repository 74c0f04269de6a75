/*
 * Turns calls on annotated API interfaces into HTTP requests. A dynamic proxy captures the call
 * and reads the method's annotations and arguments into a RetrofitParams; requestObject merges in
 * extra, global and token settings, joins the URL to the service base URL and starts an
 * OkRxRequest. The success and completion callbacks parse the response body according to the
 * @DataParam settings. They then route the result to onSuccess, onError or a return-code filter
 * listener. Every subscriber callback is posted through one shared main-thread Handler, so
 * subscribers always run on the UI thread.
 */
package com.garrenex.nets;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrenex.libsdk.events.Func2;
import com.garrenex.nets.annotations.BaseUrlTypeName;
import com.garrenex.nets.annotations.DELETE;
import com.garrenex.nets.annotations.DataCallStatus;
import com.garrenex.nets.annotations.DataParam;
import com.garrenex.nets.annotations.GET;
import com.garrenex.nets.annotations.Header;
import com.garrenex.nets.annotations.HeaderPart;
import com.garrenex.nets.annotations.Headers;
import com.garrenex.nets.annotations.PATCH;
import com.garrenex.nets.annotations.POST;
import com.garrenex.nets.annotations.Param;
import com.garrenex.nets.annotations.Path;
import com.garrenex.nets.annotations.ReturnCodeFilter;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.beans.CompleteResponse;
import com.garrenex.nets.beans.ResponseData;
import com.garrenex.nets.beans.RetrofitParams;
import com.garrenex.nets.beans.SuccessResponse;
import com.garrenex.nets.beans.TransParams;
import com.garrenex.nets.enums.CallStatus;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.enums.RequestContentType;
import com.garrenex.nets.enums.RequestState;
import com.garrenex.nets.enums.RequestType;
import com.garrenex.nets.enums.ResponseDataType;
import com.garrenex.nets.events.OnApiRetCodesFilterListener;
import com.garrenex.nets.events.OnBeanParsingJsonListener;
import com.garrenex.nets.events.OnGlobalRequestParamsListener;
import com.garrenex.nets.events.OnGlobalReuqestHeaderListener;
import com.garrenex.nets.requests.OkRxRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基于 OkRx 的服务基类：解析 Api 接口方法的注解与参数，发送请求并把结果交给订阅者(主线程回调)
 */
public class BaseOkrxService extends BaseService {

    /**
     * Shared by all instances; it is the only path by which subscriber callbacks are delivered,
     * which keeps them on the main thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 请求接口
     *
     * @param apiClass       Api接口类
     * @param server         当前服务(提供基础地址与返回码过滤)
     * @param baseSubscriber 订阅者
     * @param decApiAction   调用Api方法；第二个参数为附加请求参数，可在调用时加入
     */
    @SuppressWarnings("unchecked")
    protected <T, I> void requestObject(final Class<I> apiClass,
                                        BaseService server,
                                        BaseSubscriber<T> baseSubscriber,
                                        Func2<RetrofitParams, I, HashMap<String, Object>> decApiAction) {
        // A null server falls back to this service, and a null subscriber is replaced by a default
        // BaseSubscriber bound to that service, so the rest of the method never checks either for
        // null.
        final BaseService service = server == null ? this : server;
        final BaseSubscriber<T> subscriber = baseSubscriber == null ? new BaseSubscriber<T>(service) : baseSubscriber;
        // Methods declared on Object, such as toString or hashCode, run against this service.
        // Every other interface method returns the RetrofitParams built from its annotations, so
        // decApiAction gets a request description back from its call instead of performing one.
        I api = (I) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class[]{apiClass}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(BaseOkrxService.this, args);
            }
            return parseRetrofitParams(apiClass, method, args);
        });
        HashMap<String, Object> extraParams = new HashMap<>();
        // decApiAction calls one API method on the proxy and may fill extraParams in the same
        // call. A null return sends no request and only completes the subscriber.
        final RetrofitParams retrofitParams = decApiAction.call(api, extraParams);
        if (retrofitParams == null) {
            mainHandler.post(subscriber::onCompleted);
            return;
        }
        // Extra parameters overwrite annotated parameters with the same key, because putAll
        // replaces existing entries.
        retrofitParams.getParams().putAll(extraParams);
        OnGlobalRequestParamsListener paramsListener = OkRx.getInstance().getOnGlobalRequestParamsListener();
        if (paramsListener != null) {
            HashMap<String, Object> globalParams = paramsListener.onGlobalParams();
            if (globalParams != null) {
                for (Map.Entry<String, Object> entry : globalParams.entrySet()) {
                    // Global parameters are added only for keys not already present, so a
                    // request's own value wins, e.g. a request sending page=2 keeps 2 even if the
                    // global map also has page.
                    if (!retrofitParams.getParams().containsKey(entry.getKey())) {
                        retrofitParams.getParams().put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        OnGlobalReuqestHeaderListener headerListener = OkRx.getInstance().getOnGlobalReuqestHeaderListener();
        if (headerListener != null) {
            HashMap<String, String> globalHeaders = headerListener.onHeaderParams();
            if (globalHeaders != null) {
                for (Map.Entry<String, String> entry : globalHeaders.entrySet()) {
                    // The same precedence holds for headers: a header set by the method keeps its
                    // value over a global header of the same name.
                    if (!retrofitParams.getHeadParams().containsKey(entry.getKey())) {
                        retrofitParams.getHeadParams().put(entry.getKey(), entry.getValue());
                    }
                }
            }
        }
        // 全局配置的token字段名优先于接口上的
        String configTokenName = OkRx.getInstance().getOkRxConfigParams().getTokenConfig().getTokenName();
        if (!TextUtils.isEmpty(configTokenName)) {
            retrofitParams.setTokenName(configTokenName);
        }
        String url = retrofitParams.getRequestUrl();
        if (!retrofitParams.isFullUrl()) {
            // getBaseUrl must return a non-null value for the type name. The join keeps exactly
            // one slash: base "api/" with path "/user" becomes "api/user", base "api" with path
            // "user" becomes "api/user", and an empty path leaves the base unchanged.
            String baseUrl = service.getBaseUrl(retrofitParams.getUrlTypeName());
            if (baseUrl.endsWith("/") && url.startsWith("/")) {
                url = baseUrl + url.substring(1);
            } else if (!baseUrl.endsWith("/") && !url.startsWith("/") && !url.isEmpty()) {
                url = baseUrl + "/" + url;
            } else {
                url = baseUrl + url;
            }
        }
        TransParams transParams = new TransParams();
        transParams.setUrl(url);
        transParams.setHeaders(retrofitParams.getHeadParams());
        transParams.setRetrofitParams(retrofitParams);
        // The first callback handles delivered data and the second handles the final state. Both
        // receive the same RetrofitParams and subscriber.
        new OkRxRequest().call(transParams,
                response -> onSuccessResponse(service, retrofitParams, subscriber, response),
                response -> onCompleteResponse(retrofitParams, subscriber, response));
    }

    @SuppressWarnings("unchecked")
    private <T> void onSuccessResponse(BaseService service, RetrofitParams retrofitParams, BaseSubscriber<T> subscriber, SuccessResponse response) {
        ResponseData responseData = response.getResponseData();
        Object data;
        if (retrofitParams.getResponseDataType() == ResponseDataType.byteData) {
            data = responseData.getBytes();
        } else if (retrofitParams.getResponseDataType() == ResponseDataType.stream) {
            // Null bytes become an empty stream, so stream requests never reach the null-result
            // branch below.
            data = new ByteArrayInputStream(responseData.getBytes() == null ? new byte[0] : responseData.getBytes());
        } else {
            data = parseData(retrofitParams, responseData.getResponse());
        }
        final T result = (T) data;
        final boolean completed = response.isCompleted();
        // A null result, such as unparsable JSON or missing bytes, is reported as a
        // business-process error with no data. onCompleted follows only when the response says the
        // request is complete.
        if (result == null) {
            mainHandler.post(() -> {
                subscriber.onError(null, ErrorType.businessProcess);
                if (completed) {
                    subscriber.onCompleted();
                }
            });
            return;
        }
        // 指定的返回码交给过滤监听类处理，不再作为成功回调
        ReturnCodeFilter codeFilter = service.getReturnCodeCheck().getCodeFilter(service);
        if (codeFilter != null && result instanceof BaseBean
                && Arrays.asList(codeFilter.retCodes()).contains(((BaseBean) result).getCode())) {
            final String code = ((BaseBean) result).getCode();
            final Class<?> listeningClass = codeFilter.retCodesListeningClass();
            mainHandler.post(() -> {
                try {
                    // The listening class is instantiated by reflection on every match, so it
                    // needs an accessible no-argument constructor. If creating it fails, the stack
                    // trace is printed and onError still runs.
                    Object listener = listeningClass.newInstance();
                    if (listener instanceof OnApiRetCodesFilterListener) {
                        ((OnApiRetCodesFilterListener) listener).onApiRetCodesFilter(code, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onError(result, ErrorType.businessProcess);
                if (completed) {
                    subscriber.onCompleted();
                }
            });
            return;
        }
        // Every other result reaches onSuccess together with the response's data type; onCompleted
        // follows only when the response is marked complete.
        mainHandler.post(() -> {
            subscriber.onSuccess(result, response.getDataType());
            if (completed) {
                subscriber.onCompleted();
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void onCompleteResponse(RetrofitParams retrofitParams, BaseSubscriber<T> subscriber, CompleteResponse response) {
        // For an Error state, the error body is parsed only when the object response type is
        // expected; byte and stream requests get null data. States other than Error and Completed
        // post nothing.
        if (response.getState() == RequestState.Error) {
            final T data = retrofitParams.getResponseDataType() == ResponseDataType.object ?
                    (T) parseData(retrofitParams, response.getResponse()) : null;
            mainHandler.post(() -> subscriber.onError(data, response.getErrorType()));
        } else if (response.getState() == RequestState.Completed) {
            mainHandler.post(subscriber::onCompleted);
        }
    }

    /**
     * 按 @DataParam 的类解析json；String 类型直接返回原文，解析失败返回 null
     */
    private Object parseData(RetrofitParams retrofitParams, String json) {
        Class<?> dataClass = retrofitParams.getDataClass();
        // With no data class, or with String, the raw text is returned, which can itself be null
        // or empty.
        if (dataClass == null || dataClass == String.class) {
            return json;
        }
        // An empty body yields null, which onSuccessResponse then reports as an error.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            OnBeanParsingJsonListener parsingJsonListener = OkRx.getInstance().getOnBeanParsingJsonListener();
            // A global parsing listener, when set, replaces Gson entirely for every request.
            if (parsingJsonListener != null) {
                return parsingJsonListener.onBeanParsingJson(json, dataClass, retrofitParams.isCollection());
            }
            if (retrofitParams.isCollection()) {
                // For collection requests the type is built as List of the data class, e.g.
                // dataClass User parses into a list of User.
                return new Gson().fromJson(json, TypeToken.getParameterized(List.class, dataClass).getType());
            }
            return new Gson().fromJson(json, dataClass);
        } catch (Exception e) {
            // Any parsing exception yields null instead of propagating, which again ends up as an
            // error callback.
            return null;
        }
    }

    /**
     * 由Api方法的注解与参数生成请求参数
     */
    private RetrofitParams parseRetrofitParams(Class<?> apiClass, Method method, Object[] args) {
        RetrofitParams retrofitParams = new RetrofitParams();
        // An annotation on the method takes precedence over one on the interface, which sets the
        // default base-URL type, token name and content type for all of its methods.
        BaseUrlTypeName urlTypeName = method.getAnnotation(BaseUrlTypeName.class);
        if (urlTypeName == null) {
            urlTypeName = apiClass.getAnnotation(BaseUrlTypeName.class);
        }
        RequestContentType contentType = RequestContentType.None;
        if (urlTypeName != null) {
            retrofitParams.setUrlTypeName(urlTypeName.value());
            retrofitParams.setTokenName(urlTypeName.tokenName());
            contentType = urlTypeName.contentType();
        }
        GET get = method.getAnnotation(GET.class);
        POST post = method.getAnnotation(POST.class);
        DELETE delete = method.getAnnotation(DELETE.class);
        PATCH patch = method.getAnnotation(PATCH.class);
        // The verb annotations are checked in the order GET, POST, DELETE, PATCH, and only the
        // first one found is used. GET never changes the content type. The other verbs replace it
        // only when they declare a value other than None.
        if (get != null) {
            retrofitParams.setRequestType(RequestType.GET);
            retrofitParams.setRequestUrl(get.value());
            retrofitParams.setFullUrl(get.isFullUrl());
            retrofitParams.setTimeoutMillis(get.timeoutMillis());
            retrofitParams.setRemoveEmptyValueField(get.isRemoveEmptyValueField());
            retrofitParams.setFailureRetry(get.isFailureRetry());
            retrofitParams.setFailureRetryCount(get.failureRetryCount());
        } else if (post != null) {
            retrofitParams.setRequestType(RequestType.POST);
            retrofitParams.setRequestUrl(post.value());
            retrofitParams.setFullUrl(post.isFullUrl());
            retrofitParams.setTimeoutMillis(post.timeoutMillis());
            retrofitParams.setRemoveEmptyValueField(post.isRemoveEmptyValueField());
            retrofitParams.setFailureRetry(post.isFailureRetry());
            retrofitParams.setFailureRetryCount(post.failureRetryCount());
            if (post.contentType() != RequestContentType.None) {
                contentType = post.contentType();
            }
        } else if (delete != null) {
            retrofitParams.setRequestType(RequestType.DELETE);
            retrofitParams.setRequestUrl(delete.value());
            retrofitParams.setFullUrl(delete.isFullUrl());
            retrofitParams.setTimeoutMillis(delete.timeoutMillis());
            retrofitParams.setRemoveEmptyValueField(delete.isRemoveEmptyValueField());
            retrofitParams.setFailureRetry(delete.isFailureRetry());
            retrofitParams.setFailureRetryCount(delete.failureRetryCount());
            if (delete.contentType() != RequestContentType.None) {
                contentType = delete.contentType();
            }
        } else if (patch != null) {
            retrofitParams.setRequestType(RequestType.PATCH);
            retrofitParams.setRequestUrl(patch.value());
            retrofitParams.setFullUrl(patch.isFullUrl());
            retrofitParams.setTimeoutMillis(patch.timeoutMillis());
            retrofitParams.setRemoveEmptyValueField(patch.isRemoveEmptyValueField());
            retrofitParams.setFailureRetry(patch.isFailureRetry());
            retrofitParams.setFailureRetryCount(patch.failureRetryCount());
            if (patch.contentType() != RequestContentType.None) {
                contentType = patch.contentType();
            }
        }
        retrofitParams.setRequestContentType(contentType);
        Header header = method.getAnnotation(Header.class);
        // The single header is skipped only when empty values are to be removed and its value is
        // empty; otherwise even an empty value is sent.
        if (header != null && !(header.isRemoveEmptyValueField() && TextUtils.isEmpty(header.value()))) {
            retrofitParams.getHeadParams().put(header.name(), header.value());
        }
        Headers headers = method.getAnnotation(Headers.class);
        if (headers != null) {
            for (String item : headers.value()) {
                int index = item.indexOf(":");
                // Entries must look like "Name: value". An entry with no colon, or one starting
                // with a colon, is skipped. "Accept: json" gives the name "Accept" and the value
                // "json", with both sides trimmed.
                if (index <= 0) {
                    continue;
                }
                String value = item.substring(index + 1).trim();
                if (headers.isRemoveEmptyValueField() && TextUtils.isEmpty(value)) {
                    continue;
                }
                retrofitParams.getHeadParams().put(item.substring(0, index).trim(), value);
            }
        }
        DataParam dataParam = method.getAnnotation(DataParam.class);
        if (dataParam != null) {
            // Class.class is used as the unset marker and becomes null, so parseData returns the
            // raw text for such methods.
            retrofitParams.setDataClass(dataParam.value() == Class.class ? null : dataParam.value());
            retrofitParams.setResponseDataType(dataParam.responseDataType());
            retrofitParams.setCollection(dataParam.isCollection());
        }
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        String url = retrofitParams.getRequestUrl();
        // args is null for methods without parameters, so the loop runs zero times. Parameter
        // annotations are indexed to match the arguments.
        for (int i = 0; args != null && i < args.length; i++) {
            Object arg = args[i];
            for (Annotation annotation : parameterAnnotations[i]) {
                if (annotation instanceof Param) {
                    Param param = (Param) annotation;
                    // Null arguments are always left out. Empty strings are left out only when the
                    // annotation asks for it.
                    if (arg == null || (param.isRemoveEmptyValueField() && "".equals(arg))) {
                        continue;
                    }
                    // A JSON-marked parameter with no name becomes the request body, a String as
                    // it is and any other object serialized by Gson. A later one replaces an
                    // earlier one.
                    if (param.isJson() && TextUtils.isEmpty(param.value())) {
                        retrofitParams.setJsonBody(arg instanceof String ? (String) arg : new Gson().toJson(arg));
                    } else {
                        retrofitParams.getParams().put(param.value(), arg);
                    }
                } else if (annotation instanceof Path) {
                    String name = ((Path) annotation).value();
                    String value = arg == null ? "" : String.valueOf(arg);
                    // A matching "{name}" placeholder is replaced with the value everywhere it
                    // occurs. Otherwise the value is appended as a new segment, e.g. "user" with 5
                    // becomes "user/5", and so does "user/" with 5.
                    if (!TextUtils.isEmpty(name) && url.contains("{" + name + "}")) {
                        url = url.replace("{" + name + "}", value);
                    } else {
                        url = url.endsWith("/") ? url + value : url + "/" + value;
                    }
                } else if (annotation instanceof HeaderPart) {
                    HeaderPart headerPart = (HeaderPart) annotation;
                    String value = arg == null ? "" : String.valueOf(arg);
                    // A null argument becomes an empty string, which is dropped only when empty
                    // values are to be removed.
                    if (!(headerPart.isRemoveEmptyValueField() && TextUtils.isEmpty(value))) {
                        retrofitParams.getHeadParams().put(headerPart.value(), value);
                    }
                } else if (annotation instanceof DataCallStatus && arg instanceof CallStatus) {
                    retrofitParams.setCallStatus((CallStatus) arg);
                }
            }
        }
        retrofitParams.setRequestUrl(url);
        // Every status except OnlyNet gets a cache key of the interface's full name plus the
        // method name, e.g. "com.example.UserApi.getUser". Overloaded methods with the same name
        // therefore share one key.
        if (retrofitParams.getCallStatus() != CallStatus.OnlyNet) {
            retrofitParams.setCacheKey(String.format("%s.%s", apiClass.getName(), method.getName()));
        }
        return retrofitParams;
    }
}
