/*
 * Stand-in for RxEasyHttp (com.zhouyou.http, not served): download to savePath/saveName, with the
 * progress reported through DownloadProgressCallBack.update and the saved path handed to onSuccess.
 */
package com.zhouyou.http.request;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;

import io.reactivex.disposables.Disposable;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {

    private String savePath = "";
    private String saveName = "";

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath == null ? "" : savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName == null ? "" : saveName;
        return this;
    }

    @Override
    protected Request buildRequest() throws IOException {
        LinkedHashMap<String, String> query = new LinkedHashMap<>(EasyHttp.getInstance().getCommonParams().urlParamsMap);
        query.putAll(params.urlParamsMap);
        return requestBuilder(buildUrl(query)).get().build();
    }

    @SuppressWarnings("unchecked")
    public <T> Disposable execute(final DownloadProgressCallBack<T> callBack) {
        callBack.onStart();
        return observe(emitter -> {
            File file = new File(savePath, saveName.isEmpty() ? String.valueOf(System.currentTimeMillis()) : saveName);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            try (Response response = call(emitter); ResponseBody body = response.body();
                 InputStream input = body.byteStream(); OutputStream output = new FileOutputStream(file)) {
                long total = body.contentLength();
                long read = 0;
                byte[] buffer = new byte[8192];
                int length;
                while ((length = input.read(buffer)) != -1) {
                    output.write(buffer, 0, length);
                    read += length;
                    emitter.onNext(new Object[]{read, total});
                }
            }
            emitter.onNext(new Object[]{file.getAbsolutePath()});
            emitter.onComplete();
        }).subscribe(result -> {
            if (result.length == 2) {
                long read = (Long) result[0];
                long total = (Long) result[1];
                callBack.update(read, total, read == total);
            } else {
                callBack.onSuccess((T) result[0]);
                callBack.onCompleted();
            }
        }, throwable -> onFailure(callBack, throwable));
    }
}
