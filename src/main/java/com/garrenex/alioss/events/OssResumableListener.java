/*
 * Callbacks that report one resumable upload, each with its arguments: start, progress in bytes,
 * and completion with a success flag and result, which ResumableService and ResumableUpload pass
 * as null on failure.
 */
package com.garrenex.alioss.events;

import com.garrenex.alioss.beans.OssResumableArguments;
import com.garrenex.alioss.beans.ResumableResult;

public interface OssResumableListener {
    void onOssStartUpload(OssResumableArguments arguments);

    void onOssUploadProgress(OssResumableArguments arguments, long currentSize, long totalSize);

    void onOssUploadComplete(OssResumableArguments arguments, boolean isSuccessful, ResumableResult result);
}
