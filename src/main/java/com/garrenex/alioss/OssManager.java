/*
 * Starts an upload in two steps. upload checks the arguments, tells the listener the upload
 * started, and asks ResumableService for authorization. When authorization arrives, the anonymous
 * subclass's onAuthCall passes the listener to ResumableUpload and submits the arguments together
 * with the authorization. The manager, the service and the uploader share one listener, so
 * setOssResumableListener should be called before upload.
 */
package com.garrenex.alioss;

import android.text.TextUtils;

import com.garrenex.alioss.beans.AuthLocalInfo;
import com.garrenex.alioss.beans.OssResumableArguments;
import com.garrenex.alioss.events.OssResumableListener;
import com.garrenex.alioss.oss.ResumableService;
import com.garrenex.alioss.oss.ResumableUpload;
import com.garrenex.libsdk.logs.Logger;

import java.io.File;

/**
 * 上传oss服务
 */
public class OssManager {
    private ResumableService resumableService;
    private OssResumableListener ossResumableListener;
    private ResumableUpload resumableUpload;

    public OssManager() {
        resumableUpload = new ResumableUpload();
        resumableService = new ResumableService() {

            @Override
            protected void onAuthCall(OssResumableArguments arguments, AuthLocalInfo authInfo) {
                // The field is read when the callback runs, so the uploader reports to whatever
                // listener is set at that moment, not the one set when upload was called.
                resumableUpload.setOssResumableListener(ossResumableListener);
                resumableUpload.submit(arguments, authInfo);
            }
        };
    }

    /**
     * 设置监听器
     *
     * @param ossResumableListener
     */
    public void setOssResumableListener(OssResumableListener ossResumableListener) {
        this.ossResumableListener = ossResumableListener;
        // The service reports a failed authorization to the same listener.
        resumableService.setOssResumableListener(ossResumableListener);
    }

    public void upload(OssResumableArguments arguments) {
        // Invalid arguments are only logged; no listener callback fires, so the caller sees
        // neither a start nor a failure.
        if (!checkArguments(arguments)) return;
        if (ossResumableListener != null) {
            ossResumableListener.onOssStartUpload(arguments);
        }
        //1、取得授权
        resumableService.takeAuth(arguments);
    }

    /**
     * 检查参数
     *
     * @param arguments
     * @return
     */
    private boolean checkArguments(OssResumableArguments arguments) {
        if (arguments == null) {
            Logger.info("上传参数不能为空");
            return false;
        }
        // getOssRelativePath returns "" for null, so one isEmpty check covers both null and empty
        // paths.
        String ossRelativePath = arguments.getOssRelativePath();
        if (TextUtils.isEmpty(ossRelativePath)) {
            Logger.info("相对路径不能为空");
            return false;
        }
        // For example, "avatar/a.png" passes, while "avatar/" is rejected.
        if (ossRelativePath.endsWith("/")) {
            Logger.info("相对路径不能以/结尾");
            return false;
        }
        File file = arguments.getFile();
        // A directory is rejected even if it exists, because it is not a regular file.
        if (file == null || !file.exists() || !file.isFile()) {
            Logger.info("上传文件不存在");
            return false;
        }
        return true;
    }
}
