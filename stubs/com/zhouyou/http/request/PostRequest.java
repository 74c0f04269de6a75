/*
 * Stand-in for RxEasyHttp (com.zhouyou.http, not served): POST as a form, as multipart when files
 * are added (their upload progress reported on the main thread), or as a JSON body (upJson, the
 * common params then go in the query).
 */
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.body.UIProgressResponseCallBack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private String json;
    private final List<FilePart> files = new ArrayList<>();

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest upJson(String json) {
        this.json = json;
        return this;
    }

    public PostRequest params(String key, File file, String fileName, UIProgressResponseCallBack listener) {
        files.add(new FilePart(key, file, fileName, listener));
        return this;
    }

    @Override
    protected Request buildRequest() throws IOException {
        LinkedHashMap<String, String> fields = new LinkedHashMap<>(EasyHttp.getInstance().getCommonParams().urlParamsMap);
        fields.putAll(params.urlParamsMap);
        if (json != null) {
            return requestBuilder(buildUrl(fields)).post(RequestBody.create(JSON, json)).build();
        }
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                form.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : fields.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
            for (FilePart part : files) {
                RequestBody fileBody = RequestBody.create(STREAM, part.file);
                multipart.addFormDataPart(part.key, part.fileName,
                        part.listener == null ? fileBody : new ProgressBody(fileBody, part.listener));
            }
            body = multipart.build();
        }
        return requestBuilder(buildUrl(new LinkedHashMap<String, String>())).post(body).build();
    }

    private static class FilePart {
        final String key;
        final File file;
        final String fileName;
        final UIProgressResponseCallBack listener;

        FilePart(String key, File file, String fileName, UIProgressResponseCallBack listener) {
            this.key = key;
            this.file = file;
            this.fileName = fileName;
            this.listener = listener;
        }
    }

    /**
     * counts the bytes written and reports them on the main thread
     */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final UIProgressResponseCallBack listener;
        private final Handler handler = new Handler(Looper.getMainLooper());

        ProgressBody(RequestBody body, UIProgressResponseCallBack listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long current = written;
                    handler.post(() -> listener.onUIResponseProgress(current, total, current == total));
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
