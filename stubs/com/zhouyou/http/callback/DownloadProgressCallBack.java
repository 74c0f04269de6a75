/*
 * Stand-in for RxEasyHttp (com.zhouyou.http, not served): download callback. update reports the
 * bytes written so far; onSuccess receives the saved file's path.
 */
package com.zhouyou.http.callback;

public abstract class DownloadProgressCallBack<T> extends CallBack<T> {

    public void update(long bytesRead, long contentLength, boolean done) {

    }
}
