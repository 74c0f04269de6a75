/*
 * Runs one resumable upload with credentials from ResumableService. submit builds the object key
 * from the credential folder and the relative path. It reuses the stored breakpoint record for
 * that key if its file and record directory still exist, and otherwise creates a record directory
 * and stores a new record. The SDK keeps its resume state in that directory, so a failed upload
 * leaves the record in place for a later submit of the same key, while success deletes both.
 * Progress and completion go to the listener with the arguments of the latest submit, which blocks
 * until the upload ends.
 */
package com.garrenex.alioss.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.garrenex.alioss.AliOssConfig;
import com.garrenex.alioss.beans.AuthLocalInfo;
import com.garrenex.alioss.beans.BreakPointInfo;
import com.garrenex.alioss.beans.BreakPointInfoSchema;
import com.garrenex.alioss.beans.OssResumableArguments;
import com.garrenex.alioss.beans.ResumableResult;
import com.garrenex.alioss.events.OssResumableListener;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PathsUtils;
import com.garrenex.storage.dynamic.DynamicStorage;
import com.garrenex.storage.dynamic.SqlOperator;
import com.garrenex.storage.dynamic.SqlWhereBuilder;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.storage.files.FilenameUtils;
import com.garrenex.storage.files.StorageUtils;

import java.io.File;
import java.util.UUID;

public class ResumableUpload {
    private OssBuilder ossBuilder;
    private OssResumableListener ossResumableListener;
    /**
     * Shared by all callbacks; a later submit on the same instance replaces it, so any reports
     * still pending from an earlier upload would carry the newer arguments.
     */
    private OssResumableArguments arguments;

    public ResumableUpload() {
        this.ossBuilder = new OssBuilder();
    }

    public void setOssResumableListener(OssResumableListener ossResumableListener) {
        this.ossResumableListener = ossResumableListener;
    }

    public void submit(OssResumableArguments args, AuthLocalInfo authInfo) {
        this.arguments = args;
        String objectKey = PathsUtils.combine(authInfo.getFolder(), args.getOssRelativePath());
        BreakPointInfo pointInfo = getBreakPointInfo(objectKey);
        File file = args.getFile();
        // When a stored record is reused, the request takes its stored file path, not
        // args.getFile().
        if (!checkPointInfo(pointInfo)) {
            // nameUUIDFromBytes is deterministic, so the same object key always yields the same
            // record directory name, even after its database row is gone.
            String fileName = UUID.nameUUIDFromBytes(objectKey.getBytes()).toString();
            File recordRootDir = DirectoryUtils.getInstance().getDirectory(AliOssConfig.getOssRecordDirName());
            // Record directory is named after a name-based UUID of the full object key.
            File recordDir = new File(recordRootDir, fileName);
            // mkdir creates only this last level, under the root directory obtained from
            // DirectoryUtils.
            if (!recordDir.exists()) {
                //noinspection ResultOfMethodCallIgnored
                recordDir.mkdir();
            }
            pointInfo = new BreakPointInfo();
            pointInfo.setObjectKey(objectKey);
            pointInfo.setFilePath(file.getAbsolutePath());
            pointInfo.setRecordDir(PathsUtils.slash(recordDir.getAbsolutePath()));
            // The record is saved before the upload starts, so an interrupted run can be found
            // again by its object key.
            DynamicStorage.getInstance().insertOrReplace(pointInfo);
        }
        ResumableUploadRequest request = new ResumableUploadRequest(authInfo.getBucketName(), pointInfo.getObjectKey(), pointInfo.getFilePath(), pointInfo.getRecordDir());
        request.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {
            @Override
            public void onProgress(ResumableUploadRequest ResumableUploadRequest, long currentSize, long totalSize) {
                if (ossResumableListener != null) {
                    ossResumableListener.onOssUploadProgress(arguments, currentSize, totalSize);
                }
            }
        });
        // A new client is built for each submit, and waitUntilFinished blocks the calling thread
        // until the upload task ends.
        ossBuilder.initialize(authInfo).asyncResumableUpload(request, new OssUploadCall(pointInfo)).waitUntilFinished();
    }

    /**
     * A record is usable only if all three fields are set and both the source file and the record
     * directory still exist on disk; otherwise submit writes a new record.
     */
    private boolean checkPointInfo(BreakPointInfo pointInfo) {
        if (pointInfo == null) {
            return false;
        }
        if (ObjectJudge.isEmpty(pointInfo.getObjectKey(), pointInfo.getFilePath(), pointInfo.getRecordDir())) {
            return false;
        }
        File uploadFile = new File(pointInfo.getFilePath());
        if (!uploadFile.exists()) {
            return false;
        }
        File recordDir = new File(pointInfo.getRecordDir());
        return recordDir.exists();
    }

    /**
     * Looks up the record by the full object key, the same value submit stores with setObjectKey.
     */
    private BreakPointInfo getBreakPointInfo(String objectKey) {
        SqlWhereBuilder whereBuilder = SqlWhereBuilder.builder();
        whereBuilder.andWhere("objectKey", SqlOperator.eq, objectKey);
        return DynamicStorage.getInstance().query(new BreakPointInfoSchema(), whereBuilder, BreakPointInfo.class);
    }

    private void deleteBreakPointInfo(String objectKey) {
        SqlWhereBuilder whereBuilder = SqlWhereBuilder.builder();
        whereBuilder.andWhere("objectKey", SqlOperator.eq, objectKey);
        DynamicStorage.getInstance().deleteInTx(new BreakPointInfoSchema(), whereBuilder);
    }

    /**
     * Holds the breakpoint record so that onSuccess can delete the record directory it names.
     */
    private class OssUploadCall implements OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> {
        private BreakPointInfo pointInfo;

        public OssUploadCall(BreakPointInfo pointInfo) {
            this.pointInfo = pointInfo;
        }

        @Override
        public void onSuccess(ResumableUploadRequest request, ResumableUploadResult result) {
            // Clearing the row and the directory makes the next submit with the same key start a
            // fresh upload instead of resuming.
            ResumableUpload.this.deleteBreakPointInfo(request.getObjectKey());
            StorageUtils.forceDelete(new File(pointInfo.getRecordDir()));
            if (ossResumableListener != null) {
                ResumableResult rest = new ResumableResult();
                // The relative URL is the object key, and the URL is the location returned by the
                // service.
                rest.setRelativeUrl(result.getObjectKey());
                rest.setUrl(result.getLocation());
                ossResumableListener.onOssUploadComplete(arguments, true, rest);
            }
        }

        @Override
        public void onFailure(ResumableUploadRequest request, ClientException clientExcepion, ServiceException serviceException) {
            // On failure the record and its directory are kept so that a later submit can resume;
            // the exceptions are not passed on, so the listener sees only false.
            if (ossResumableListener != null) {
                ossResumableListener.onOssUploadComplete(arguments, false, null);
            }
        }
    }

}
