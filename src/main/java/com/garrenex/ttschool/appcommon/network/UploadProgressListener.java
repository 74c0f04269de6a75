/*
 * Passes the HTTP library's UI progress callback straight through to a single abstract onProgress
 * with the same byte counts and done flag; the RestUtils upload helpers accept subclasses of it.
 */
package com.garrenex.ttschool.appcommon.network;

import com.zhouyou.http.body.UIProgressResponseCallBack;

/**
 * 上传进度监听
 */
public abstract class UploadProgressListener extends UIProgressResponseCallBack {
    @Override
    public void onUIResponseProgress(long bytesWritten, long contentLength, boolean done) {
        onProgress(bytesWritten, contentLength, done);
    }

    /**
     * 上传进度处理
     *
     * @param done          上传是否完成
     * @param bytesWritten  已上传的字节数
     * @param contentLength 总共需要上传的字节数
     */
    public abstract void onProgress(long bytesWritten, long contentLength, boolean done);
}
