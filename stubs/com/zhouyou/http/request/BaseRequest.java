/*
 * Stand-in for RxEasyHttp (com.zhouyou.http, not served): the request shared by GET, POST and
 * download. The response is read as {"code", "message" (or "msg"), "data"}: a code other than 0
 * is an ApiException, otherwise data is parsed into the callback's type.
 */
package com.zhouyou.http.request;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    BaseRequest(String url) {
        this.url = url == null ? "" : url;
    }

    public R params(Map<String, String> params) {
        this.params.put(params);
        return (R) this;
    }

    public R params(String key, String value) {
        this.params.put(key, value);
        return (R) this;
    }

    public R headers(HttpHeaders headers) {
        if (headers != null) {
            this.headers.headersMap.putAll(headers.headersMap);
        }
        return (R) this;
    }

    /**
     * the url against the base url, with the given query params added
     */
    protected HttpUrl buildUrl(Map<String, String> queryParams) throws IOException {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            HttpUrl base = HttpUrl.parse(EasyHttp.getInstance().getBaseUrl());
            httpUrl = base == null ? null : base.resolve(url);
        }
        if (httpUrl == null) {
            throw new IOException("bad url: " + url);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }

    protected Request.Builder requestBuilder(HttpUrl httpUrl) {
        Request.Builder builder = new Request.Builder().url(httpUrl);
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) {
            if (entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    protected abstract Request buildRequest() throws IOException;

    /**
     * the response's data parsed into the callback's type
     */
    public <T> Disposable execute(final CallBack<T> callBack) {
        return send(callBack, true);
    }

    /**
     * the whole response body as a String
     */
    public Disposable executeForString(final CallBack<String> callBack) {
        return send(callBack, false);
    }

    private <T> Disposable send(final CallBack<T> callBack, final boolean parse) {
        if (callBack != null) {
            callBack.onStart();
        }
        final Type type = callBack == null ? Object.class : callBack.getType();
        return observe(emitter -> {
            String body = readBody(emitter);
            emitter.onNext(new Object[]{parse ? parseData(body, type) : body});
            emitter.onComplete();
        }).subscribe(result -> {
            if (callBack != null) {
                callBack.onSuccess((T) result[0]);
                callBack.onCompleted();
            }
        }, throwable -> onFailure(callBack, throwable));
    }

    /**
     * runs the work on an io thread with the retries set on EasyHttp, and delivers on the main thread
     */
    protected Observable<Object[]> observe(final Work work) {
        // Retries start at once with no delay between tries, and any IOException qualifies;
        // RxEasyHttp waits between retries as set by its retry delay settings.
        return Observable.<Object[]>create(work::run)
                .retry(EasyHttp.getInstance().getRetryCount(), throwable -> throwable instanceof IOException)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    protected interface Work {
        void run(io.reactivex.ObservableEmitter<Object[]> emitter) throws Exception;
    }

    /**
     * sends the request; a status other than 2xx is an ApiException with that status
     */
    protected Response call(io.reactivex.ObservableEmitter<Object[]> emitter) throws IOException, ApiException {
        final Call call = EasyHttp.getInstance().getOkHttpClient().newCall(buildRequest());
        emitter.setCancellable(call::cancel);
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new ApiException(response.code(), response.message());
        }
        return response;
    }

    private String readBody(io.reactivex.ObservableEmitter<Object[]> emitter) throws IOException, ApiException {
        try (Response response = call(emitter); ResponseBody body = response.body()) {
            return body == null ? "" : body.string();
        }
    }

    private Object parseData(String body, Type type) throws ApiException {
        JsonElement root;
        try {
            root = JsonParser.parseString(body);
        } catch (Exception e) {
            throw new ApiException(ApiException.PARSE_ERROR, e.getMessage());
        }
        JsonElement data = root;
        if (root.isJsonObject() && root.getAsJsonObject().has("code")) {
            JsonObject object = root.getAsJsonObject();
            int code;
            try {
                code = object.get("code").getAsInt();
            } catch (Exception e) {
                throw new ApiException(ApiException.PARSE_ERROR, "code: " + object.get("code"));
            }
            if (code != 0) {
                JsonElement message = object.has("message") ? object.get("message") : object.get("msg");
                throw new ApiException(code, message == null || message.isJsonNull() ? "" : message.getAsString());
            }
            data = object.get("data");
        }
        if (data == null || data.isJsonNull()) {
            return null;
        }
        if (type == String.class) {
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        try {
            return new Gson().fromJson(data, type);
        } catch (Exception e) {
            throw new ApiException(ApiException.PARSE_ERROR, e.getMessage());
        }
    }

    protected void onFailure(CallBack<?> callBack, Throwable throwable) {
        ApiException exception = throwable instanceof ApiException ? (ApiException) throwable
                : new ApiException(ApiException.NETWORK_ERROR, String.valueOf(throwable.getMessage()));
        if (EasyHttp.getInstance().isDebug()) {
            Log.e(EasyHttp.getInstance().getTag(), url + " " + exception.getCode() + " " + exception.getMessage());
        }
        if (callBack != null) {
            callBack.onError(exception);
            callBack.onCompleted();
        }
    }
}
