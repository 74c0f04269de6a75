/*
 * Provides one shared downloader that hands a URL and a target file to OkRxManager and reports the
 * outcome through a single OnDownloadSuccessAction. A wrapper action checks the written file
 * before calling success or failure, and a state callback reports failure when the request ends in
 * an error state. The shorter overload leaves out progress reporting.
 */
package com.garrenex.nets;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.nets.enums.RequestState;
import com.garrenex.nets.events.OnDownloadProgressAction;
import com.garrenex.nets.events.OnDownloadSuccessAction;

import java.io.File;

/**
 * 文件下载器
 */

public class DownloadManager {

    /**
     * Volatile so that the double-checked lazy initialization in getInstance publishes a fully
     * constructed instance to other threads.
     */
    private static volatile DownloadManager downloadManager = null;

    /**
     * 单例模式
     *
     * @return
     */
    public static  DownloadManager getInstance() {
        if (downloadManager == null) {
            synchronized (DownloadManager.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (downloadManager == null) {
                    downloadManager = new DownloadManager();
                }
            }
        }
        return downloadManager;
    }

    private DownloadManager() {

    }


    /**
     * 资源文件下载
     *
     * @param downloadFileAddress 下载文件地址
     * @param fileTargetPath      存储地址
     * @param subscope         进度
     * @param complateAction
     */
    public void download(final String downloadFileAddress,
                         final File fileTargetPath,
                         OnDownloadProgressAction subscope,
                         final OnDownloadSuccessAction complateAction,
                         Object... extras) {
        final OnDownloadSuccessAction downloadSuccessAction = new OnDownloadSuccessAction() {
            @Override
            public void call(File file) {
                if (complateAction == null)
                    return;
                complateAction.setExtras(super.getExtras());
                // A file that is missing or zero bytes long counts as a failed download, so an
                // empty response goes to failure rather than call.
                boolean isDownloadSuccess = file.exists() && file.length() > 0;
                if (isDownloadSuccess)
                    complateAction.call(file);
                else
                    complateAction.failure(file);
            }
        };
        // Extras are kept on the wrapper and copied onto the caller's action before it is invoked.
        downloadSuccessAction.setExtras(extras);
        OkRxManager.getInstance().download(downloadFileAddress,
                null, null, fileTargetPath, subscope, downloadSuccessAction, new Action1<RequestState>() {
                    @Override
                    public void call(RequestState state) {
                        if (state == RequestState.Error && complateAction != null)
                            complateAction.failure(fileTargetPath);
                    }
                });
    }

    /**
     * 资源文件下载
     *
     * @param downloadFileAddress 下载文件地址
     * @param fileTargetPath      存储地址
     * @param complateAction
     */
    public void download(final String downloadFileAddress,
                         final File fileTargetPath,
                         final OnDownloadSuccessAction complateAction,
                         Object... extras) {
        download(downloadFileAddress, fileTargetPath, null, complateAction, extras);
    }
}
