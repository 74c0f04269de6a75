/*
 * Wraps the EasyHttp client in static helpers for GET, form POST, JSON POST, single and multipart
 * upload, and download. init must run before any helper. It sets the base URL and one retry, and
 * it adds platform, OS version, device id and app version as parameters common to every request.
 * Each helper asks the registered header interceptors for their headers again on every request,
 * and OnGlobalErrorInterceptors sends an error to every registered error interceptor. Each helper
 * wraps the handle returned by the library's execute call in a RestCancelable.
 */
package com.garrenex.ttschool.appcommon.network;

import android.app.Application;
import android.os.Build;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.environment.SystemInfo;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.ttschool.common.utils.DeviceUtils;
import com.garrenex.ttschool.common.utils.MLog;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RestUtils {

    /**
     * Both registries are synchronized lists. The add methods write to them, and readers iterate
     * over a snapshot, so an interceptor registered while a request is being built does not
     * disturb the loop.
     */
    private static List<RequestHeadersInterceptor> headersInterceptors = Collections.synchronizedList(new ArrayList<>());
    private static List<OnErrorInterceptor> onErrorInterceptors = Collections.synchronizedList(new ArrayList<>());

    public interface RequestHeadersInterceptor {
        Map<String, String> headers();
    }

    public interface OnErrorInterceptor {
        void onError(int code, String message);
    }

    /**
     * An interceptor already in the list, by equals, is not added again, so registering it twice
     * does not merge its headers twice.
     */
    public static void addRequestHeadersInterceptor(RequestHeadersInterceptor interceptor){
        if (!headersInterceptors.contains(interceptor)) {
            headersInterceptors.add(interceptor);
        }
    }

    /**
     * A duplicate registration, by equals, is ignored, so each interceptor is called only once per
     * error.
     */
    public static void addOnErrorInterceptor(OnErrorInterceptor interceptor){
        if (!onErrorInterceptors.contains(interceptor)) {
            onErrorInterceptors.add(interceptor);
        }
    }

    /**
     * Calls every registered error interceptor in registration order with the same code and
     * message. It iterates over a copy, so an interceptor may register another one during the
     * call.
     */
    public static void OnGlobalErrorInterceptors(int code, String message) {
        for (OnErrorInterceptor errorInterceptor : new ArrayList<>(onErrorInterceptors)) {
            errorInterceptor.onError(code, message);
        }
    }

    /**
     * Builds a new header set for each request by merging each interceptor's map in registration
     * order. If two interceptors supply the same key, the later interceptor's put runs last. The
     * merged headers are logged under the tag EasyHttp before they are returned.
     */
    static HttpHeaders headers() {
        HttpHeaders httpHeaders = new HttpHeaders();
        for (RequestHeadersInterceptor interceptor : new ArrayList<>(headersInterceptors)) {
            Set<Map.Entry<String, String>> entrySet = interceptor.headers().entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                httpHeaders.put(entry.getKey(), entry.getValue());
            }
        }
        MLog.e("EasyHttp", " header :" + httpHeaders);
        return httpHeaders;
    }

    /**
     * Must be called once before any request helper. Parameters added here travel with every
     * request, and per-call params only add to them. The device id comes from the BaseApplication
     * singleton, not from the app argument.
     */
    public static void init(Application app, String baseUrl) {
        EasyHttp.init(app);//默认初始化
        EasyHttp.getInstance().setRetryCount(1)
                .debug("EasyHttp", true)
                .setBaseUrl(baseUrl);
        String os = Build.VERSION.RELEASE;
        HttpParams params = new HttpParams();
        params.put("platform", "android");
        params.put("osVersion", os);
        params.put("deviceId", DeviceUtils.getDeviceId(BaseApplication.getInstance()));
        params.put("appVersion", SystemInfo.getVersionName());
        EasyHttp.getInstance().addCommonParams(params);
    }

    public static <T> RestCancelable get(String url, Map<String, String> params, RestCallBack<T> callBack) {
        // Sends params as query parameters, and the callback parses the response.
        return new RestCancelable(EasyHttp.get(url).params(params).headers(headers()).execute(callBack)){};
    }

    public static <T> RestCancelable getJson(String url, Map<String, String> params, CallBack<String> callBack) {
        // Works like get, but the callback receives the raw response body as a String.
        return new RestCancelable(EasyHttp.get(url).params(params).headers(headers()).executeForString(callBack)) {};
    }

    public static <T> RestCancelable post(String url, Map<String, String> params, RestCallBack<T> callBack) {
        return new RestCancelable(EasyHttp.post(url).params(params).headers(headers()).execute(callBack)) {};
    }

    public static <T> RestCancelable post(String url, String params, RestCallBack<T> callBack) {
        // Sends params as a raw JSON request body instead of form fields.
        return new RestCancelable(EasyHttp.post(url).upJson(params).headers(headers()).execute(callBack)) {};
    }

    public static <T> RestCancelable uploadFile(String url, String key, File file, Map<String, String> params,
                                                UploadProgressListener progressListener,
                                                RestCallBack<T> callBack) {
        // The file is sent under the given form key, with the file's own name as its file name.
        // progressListener receives the upload byte counts, and params go along as extra form
        // fields.
        return new RestCancelable(EasyHttp.post(url).
                headers(RestUtils.headers()).params(key, file, file.getName(), progressListener).
                params(params).
                execute(callBack)) {
        };
    }

    public static <T> RestCancelable downloadFile(String url, String dirPath, String fileName, DownloadProgressCallBack<T> callBack) {
        // Writes the response body to a file named fileName inside dirPath, and the callback
        // receives the download events.
        return new RestCancelable(EasyHttp.downLoad(url).
                headers(RestUtils.headers()).
                savePath(dirPath).
                saveName(fileName).
                execute(callBack)){};
    }

    public static <T> RestCancelable multipartFileUpload(String url, Map<String, File> files, Map<String, String> params,
                                                         UploadProgressListener progressListener, RestCallBack<T> callBack) {
        // Headers are attached first, so they apply even when the files map adds no parts.
        PostRequest postRequest = EasyHttp.post(url).headers(headers());

        // A null or empty files map sends only params. Every file goes under the same field name
        // "files", with its map key as the file name, and all files share one progress listener.
        if (!ObjectJudge.isNullOrEmpty(files)) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                postRequest.params("files", entry.getValue(), entry.getKey(), progressListener);
            }
        }
        postRequest.params(params);


        return new RestCancelable(postRequest.execute(callBack)) {
        };
    }
}
