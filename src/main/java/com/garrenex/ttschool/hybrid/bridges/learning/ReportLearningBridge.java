/*
 * Sends one answer of a learning segment to the server, first uploading a local audio or image
 * file when the cache holds one, and reports segment completion. report parses and caches the
 * page's JSON, then reportLeaningDataAndFiles picks a path. Audio answers are converted to MP3 and
 * uploaded, image answers are uploaded as they are, and the uploaded file's relative URL is added
 * to the answer. Each branch leads to submitSegmentInfo, either directly or from a conversion or
 * upload callback; on success it answers the page, calls the subclass hook
 * onReportLearningSuccess, and deletes the cache entry and audio file. The segment info and web
 * view fields are replaced on each call and read by later callbacks.
 */
package com.garrenex.ttschool.hybrid.bridges.learning;

import android.text.TextUtils;

import com.garrenex.alioss.OssManager;
import com.garrenex.alioss.beans.OssResumableArguments;
import com.garrenex.alioss.beans.ResumableResult;
import com.garrenex.alioss.events.OssResumableListener;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.PathsUtils;
import com.garrenex.medias.AudioConverter;
import com.garrenex.medias.beans.AudioConvertParams;
import com.garrenex.medias.enums.AudioFormat;
import com.garrenex.medias.events.OnAudioConverterListener;
import com.garrenex.medias.utils.AudioUtils;
import com.garrenex.medias.voice.evaluating.beans.ParsingResult;
import com.garrenex.mixed.H5WebView;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.enums.ErrorType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.storage.DerivedCache;
import com.garrenex.storage.files.StorageUtils;
import com.garrenex.ttschool.appcommon.apis.service.LearningService;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.beans.LearningLocalInfo;
import com.garrenex.ttschool.appcommon.beans.ReportStuSegmentBridgeParams;
import com.garrenex.ttschool.appcommon.beans.ReportStuSegmentDetail;
import com.garrenex.ttschool.appcommon.beans.SegmentFinishInfo;
import com.garrenex.ttschool.appcommon.enums.AnswerType;
import com.garrenex.ttschool.appcommon.enums.OssFolderType;
import com.garrenex.ttschooluser.UserCache;

import java.io.File;

/**
 * 创建描述：上报学習数据
 */
public abstract class ReportLearningBridge {
    private LearningService learningService = new LearningService();
    /**
     * One manager serves every upload; its listener is replaced before each upload starts.
     */
    private OssManager ossManager = new OssManager();
    private BundleSegmentInfo segmentInfo;
    private H5WebView h5WebView;

    public void report(BundleSegmentInfo segmentInfo, String content, H5WebView h5WebView) {
        if (ObjectJudge.isJson(content)) {
            this.segmentInfo = segmentInfo;
            this.h5WebView = h5WebView;
            ReportStuSegmentBridgeParams bridgeParams = LearningCache.prepareReportData(segmentInfo, content);
            LearningCache.saveLearningInfo(segmentInfo, bridgeParams);
            reportLeaningDataAndFiles(bridgeParams);
        }
    }

    private void reportLeaningDataAndFiles(ReportStuSegmentBridgeParams bridgeParams) {
        ReportStuSegmentDetail detail = bridgeParams.getDetail();
        // Answers with no positive question id skip the file handling and are submitted directly
        // at the end.
        if (detail.getQuestionId() > 0) {
            LearningLocalInfo learningInfo = LearningCache.getLearningInfo(LearningCache.getCacheKey(segmentInfo, bridgeParams.getSegmentId(), detail.getQuestionId()));
            // An entry with an empty key is treated as having no local files.
            if (!TextUtils.isEmpty(learningInfo.getKey())) {
                if (detail.getType() == AnswerType.audio.getValue()) {
                    // An audio answer with no recorded file is submitted as it is.
                    if (TextUtils.isEmpty(learningInfo.getAudioFilePath())) {
                        submitSegmentInfo(bridgeParams);
                        return;
                    }
                    File audioFile = new File(learningInfo.getAudioFilePath());
                    if (audioFile.exists()) {
                        // The evaluation JSON stored by the recording bridge is parsed back into
                        // the detail so it is sent with the answer.
                        detail.setXfResult(JsonUtils.parseT(learningInfo.getXfResult(), ParsingResult.class));
                        AudioConvertParams params = AudioConvertParams.getInstance()
                                .setAudioFile(audioFile)
                                .setDeleteConvertedFile(true)
                                .setFormat(AudioFormat.MP3)
                                .setConverterListener(new AudioConvertCall(audioFile, bridgeParams));
                        // Returns here so the submission waits for the converter's callback.
                        AudioConverter.getInstance().convert(params);
                        return;
                    }
                } else if (detail.getType() == AnswerType.depict.getValue()) {
                    if (TextUtils.isEmpty(learningInfo.getImageFilePath())) {
                        submitSegmentInfo(bridgeParams);
                        return;
                    }
                    File imageFile = new File(learningInfo.getImageFilePath());
                    // If the cached image path no longer exists, control falls through to plain
                    // submission below.
                    if (imageFile.exists()) {
                        ossManager.setOssResumableListener(new OssResumableCall(bridgeParams));
                        OssResumableArguments arguments = new OssResumableArguments();
                        arguments.setFile(imageFile);
                        // The folder type is sent as the enum's ordinal position.
                        arguments.setFolderType(OssFolderType.learning.ordinal());
                        arguments.setOssRelativePath(getUploadPath(bridgeParams.getSegmentId(), detail.getQuestionId(), "jpg"));
                        ossManager.upload(arguments);
                        return;
                    }
                }
            }
        }
        submitSegmentInfo(bridgeParams);
    }

    /**
     * Builds the storage path from plan, user and lesson ids and a file name; for example plan 12,
     * user 34, lesson 56, segment 7, question 8 and "mp3" gives parts "12", "34", "56" and
     * "7_8.mp3", joined by PathsUtils.combine.
     */
    private String getUploadPath(int segmentId, int questionId, String extension) {
        long ownerId = UserCache.getInstance().getUserId();
        int goodsPlanId = segmentInfo.getGoodsPlanId();
        int lessonId = segmentInfo.getLessonId();
        String fileName = String.format("%s_%s.%s", segmentId, questionId, extension);
        return PathsUtils.combine(String.valueOf(goodsPlanId), String.valueOf(ownerId), String.valueOf(lessonId), fileName);
    }

    /**
     * Allows three conversion attempts in all. The counter lasts across attempts because this same
     * instance is passed again as the listener. After the third failure the report is submitted
     * without the audio.
     */
    private class AudioConvertCall extends OnAudioConverterListener {
        private File audioFile;
        private ReportStuSegmentBridgeParams bridgeParams;
        private int convertCount;

        public AudioConvertCall(File audioFile, ReportStuSegmentBridgeParams bridgeParams) {
            this.audioFile = audioFile;
            this.bridgeParams = bridgeParams;
        }

        @Override
        public void onAudioConverterCall(boolean result, File localPath) {
            if (result) {
                ossManager.setOssResumableListener(new OssResumableCall(bridgeParams));
                OssResumableArguments arguments = new OssResumableArguments();
                arguments.setFile(localPath);
                arguments.setFolderType(OssFolderType.learning.ordinal());
                ReportStuSegmentDetail detail = bridgeParams.getDetail();
                // Duration is taken from the converted file before upload so the submitted detail
                // includes it.
                detail.setDuration(AudioUtils.getDuration(localPath));
                arguments.setOssRelativePath(getUploadPath(bridgeParams.getSegmentId(), detail.getQuestionId(), "mp3"));
                ossManager.upload(arguments);
            } else {
                if (++convertCount < 3) {
                    AudioConvertParams params = AudioConvertParams.getInstance()
                            .setAudioFile(audioFile)
                            .setDeleteConvertedFile(true)
                            .setFormat(AudioFormat.MP3)
                            .setConverterListener(this);
                    AudioConverter.getInstance().convert(params);
                } else {
                    Logger.info("音频文件转换失败");
                    submitSegmentInfo(bridgeParams);
                }
            }
        }
    }

    /**
     * Only completion matters here; the start and progress callbacks do nothing.
     */
    private class OssResumableCall implements OssResumableListener {
        private ReportStuSegmentBridgeParams bridgeParams;

        public OssResumableCall(ReportStuSegmentBridgeParams bridgeParams) {
            this.bridgeParams = bridgeParams;
        }

        @Override
        public void onOssStartUpload(OssResumableArguments arguments) {
        }

        @Override
        public void onOssUploadProgress(OssResumableArguments arguments, long totalSize, long currentFileSize) {

        }

        @Override
        public void onOssUploadComplete(OssResumableArguments arguments, boolean successful, ResumableResult resumableResult) {
            // A failed upload submits the answer without the uploaded file.
            if (!successful) {
                submitSegmentInfo(bridgeParams);
                return;
            }
            // The uploaded file's relative URL is added to the answer list, so the server receives
            // it with the submission.
            bridgeParams.getDetail().getAnswer().add(resumableResult.getRelativeUrl());
            submitSegmentInfo(bridgeParams);
        }

    }

    private void submitSegmentInfo(ReportStuSegmentBridgeParams bridgeParams) {
        // bridgeParams is passed as an extra argument so both callbacks receive it back as
        // args[0].
        learningService.stuSegment(bridgeParams, new OnSuccessfulListener<String>() {
            private int submitCount;

            @Override
            public void onSuccessful(String json, DataType type, Object... args) {
                // Callbacks that do not carry the params argument are ignored.
                if (ObjectJudge.isNullOrEmpty(args))
                    return;
                Object arg = args[0];
                if (arg instanceof ReportStuSegmentBridgeParams) {
                    ReportStuSegmentBridgeParams params = (ReportStuSegmentBridgeParams) arg;
                    String reviewKey = "7f844fc9498b3d77" + params.getSegmentId();
                    if (DerivedCache.getInstance().getBoolean(reviewKey)) {
                        DerivedCache.getInstance().remove(reviewKey);
                    } else {
                        h5WebView.callHandle(params.getCallbackId(), json);
                    }
                    // The subclass hook runs and local data is cleaned whether or not the page was
                    // answered.
                    onReportLearningSuccess(params.getLessonId());
                    reportSuccessCleanData(params);
                }
            }

            @Override
            public void onError(ErrorType errorType, Object... args) {
                if (ObjectJudge.isNullOrEmpty(args))
                    return;
                Object arg = args[0];
                if (arg instanceof ReportStuSegmentBridgeParams) {
                    ReportStuSegmentBridgeParams params = (ReportStuSegmentBridgeParams) arg;
                    // Three submits in all, as for the audio conversion. The same listener and
                    // params are passed again, so the counter lasts across them and a later success
                    // is handled; the local entry stays after the last failure.
                    if (++submitCount < 3) {
                        learningService.stuSegment(params, this, params);
                    }
                }
            }
        }, bridgeParams);
    }

    /**
     * Looks up the entry by the same segment and question key used when reporting, deletes its
     * audio file if present, then removes the entry by its stored key.
     */
    private void reportSuccessCleanData(ReportStuSegmentBridgeParams bridgeParams) {
        ReportStuSegmentDetail detail = bridgeParams.getDetail();
        LearningLocalInfo learningInfo = LearningCache.getLearningInfo(LearningCache.getCacheKey(segmentInfo, bridgeParams.getSegmentId(), detail.getQuestionId()));
        if (!TextUtils.isEmpty(learningInfo.getAudioFilePath())) {
            File file = new File(learningInfo.getAudioFilePath());
            if (file.exists()) {
                StorageUtils.forceDelete(file);
            }
        }
        LearningCache.deleteLearningInfo(learningInfo.getKey());
    }

    /**
     * Sends the segment finish info and, on code "0", deletes its cache entry and runs the same
     * subclass hook.
     */
    public void reportLastSegment(BundleSegmentInfo segmentInfo, String content, H5WebView h5WebView) {
        if (ObjectJudge.isJson(content)) {
            this.segmentInfo = segmentInfo;
            this.h5WebView = h5WebView;
            SegmentFinishInfo finishInfo = LearningCache.prepareSegmentFinishInfo(segmentInfo, content);
            LearningLocalInfo learningInfo = LearningCache.saveLearningInfo(segmentInfo, finishInfo);
            // The saved entry is passed as the extra argument so the callback can delete it by
            // key.
            learningService.segment(finishInfo, new OnSuccessfulListener<BaseBean>() {
                @Override
                public void onSuccessful(BaseBean bean, DataType type, Object... args) {
                    // Any other response code leaves the cached entry in place.
                    if (TextUtils.equals(bean.getCode(), "0")) {
                        LearningLocalInfo info = (LearningLocalInfo) args[0];
                        LearningCache.deleteLearningInfo(info.getKey());
                        onReportLearningSuccess(info.getLessonId());
                    }
                }
            }, learningInfo);
        }
    }

    /**
     * 上报学習数据成功回调
     *
     * @param lessonId
     */
    protected abstract void onReportLearningSuccess(int lessonId);
}
