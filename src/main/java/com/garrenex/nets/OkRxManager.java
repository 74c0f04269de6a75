/*
 * Downloads a url into a file through the shared OkHttpClient, sending global and per-call headers
 * and adding params as query parameters. Network and file work run on OkHttp's callback thread,
 * while progress, success and state callbacks are posted to the main thread. Each call ends with
 * either Error then Completed, or Success then Completed, and the success action is posted before
 * the Success state.
 */
package com.garrenex.nets;

import android.os.Handler;
import android.os.Looper;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.nets.enums.RequestState;
import com.garrenex.nets.events.OnDownloadProgressAction;
import com.garrenex.nets.events.OnDownloadSuccessAction;
import com.garrenex.nets.events.OnGlobalReuqestHeaderListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求管理：文件下载(回调在主线程)
 */
public class OkRxManager {

    private static volatile OkRxManager okRxManager = null;

    /**
     * Bound to the main looper; every listener callback in this class is posted through it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static OkRxManager getInstance() {
        if (okRxManager == null) {
            synchronized (OkRxManager.class) {
                if (okRxManager == null) {
                    okRxManager = new OkRxManager();
                }
            }
        }
        return okRxManager;
    }

    private OkRxManager() {

    }

    /**
     * 下载文件
     *
     * @param url            下载地址
     * @param headers        请求头(与全局请求头一起发送)
     * @param params         地址参数
     * @param targetFile     存储文件
     * @param progressAction 进度(0-100)
     * @param successAction  下载完成
     * @param stateAction    请求状态(Error, Completed)
     */
    public void download(String url,
                         HashMap<String, String> headers,
                         HashMap<String, Object> params,
                         final File targetFile,
                         final OnDownloadProgressAction progressAction,
                         final OnDownloadSuccessAction successAction,
                         final Action1<RequestState> stateAction) {
        // A null or unparsable url, or a null target file, fails at once with Error and Completed
        // and sends no request.
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null || targetFile == null) {
            postState(stateAction, RequestState.Error);
            postState(stateAction, RequestState.Completed);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values are sent as empty strings, e.g. {page: 2, q: null} adds page=2 and
                // q= to the query.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        HashMap<String, String> allHeaders = new HashMap<>();
        OnGlobalReuqestHeaderListener headerListener = OkRx.getInstance().getOnGlobalReuqestHeaderListener();
        // onHeaderParams is called twice, once for the null check and once for the values.
        if (headerListener != null && headerListener.onHeaderParams() != null) {
            allHeaders.putAll(headerListener.onHeaderParams());
        }
        if (headers != null) {
            // Per-call headers are added after global ones, so for the same key the per-call value
            // wins. Entries with a null key or value are dropped below.
            allHeaders.putAll(headers);
        }
        for (Map.Entry<String, String> entry : allHeaders.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        OkRx.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postState(stateAction, RequestState.Error);
                postState(stateAction, RequestState.Completed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path. A non-2xx code or a missing
                // body is reported through onFailure, the same as a network error.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        onFailure(call, new IOException("download failed: " + response.code()));
                        return;
                    }
                    writeFile(body, targetFile, progressAction);
                } catch (IOException e) {
                    // Write errors also end as Error then Completed; nothing here deletes a partly
                    // written file.
                    onFailure(call, e);
                    return;
                }
                mainHandler.post(() -> {
                    if (successAction != null) {
                        successAction.call(targetFile);
                    }
                });
                postState(stateAction, RequestState.Success);
                postState(stateAction, RequestState.Completed);
            }
        });
    }

    /**
     * Creates missing parent folders, then copies the stream in 8 KB chunks, posting progress only
     * when the whole percent changes.
     */
    private void writeFile(ResponseBody body, File targetFile, final OnDownloadProgressAction progressAction) throws IOException {
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // contentLength is -1 when the length is unknown; with total not above 0, no progress is
        // posted at all.
        long total = body.contentLength();
        long current = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(targetFile)) {
            int length;
            while ((length = input.read(buffer)) != -1) {
                output.write(buffer, 0, length);
                current += length;
                if (progressAction != null && total > 0) {
                    // Multiplies before dividing in long arithmetic: 4096 of 10000 bytes gives
                    // 409600 / 10000 = 40.
                    final int progress = (int) (current * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        // progress is a final local, so each posted lambda reports the value of
                        // its own step.
                        mainHandler.post(() -> progressAction.call((float) progress));
                    }
                }
            }
            output.flush();
        }
    }

    private void postState(final Action1<RequestState> stateAction, final RequestState state) {
        if (stateAction != null) {
            mainHandler.post(() -> stateAction.call(state));
        }
    }
}
