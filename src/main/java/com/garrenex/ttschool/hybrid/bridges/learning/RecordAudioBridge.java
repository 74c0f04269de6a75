/*
 * Connects a web page's recording request to the native recorder and a speech evaluator, and sends
 * volume readings and evaluation results back to the page through script calls. initialize must
 * run first: it sets the activity, web view, segment info and evaluator that every later callback
 * reads. record parses the page's JSON, points the recorder at a hidden audios directory and
 * starts it. The status listener pushes each volume reading to the page and, when recording ends,
 * hands the file to saveSegmentAudioInfo. That method moves the file, stores it in the learning
 * cache and starts evaluation, whose callbacks update the cache and answer the page.
 */
package com.garrenex.ttschool.hybrid.bridges.learning;

import androidx.fragment.app.FragmentActivity;

import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.libsdk.utils.PathsUtils;
import com.garrenex.medias.voice.evaluating.VoiceEvaluating;
import com.garrenex.medias.voice.evaluating.beans.ParsingResult;
import com.garrenex.mixed.H5WebView;
import com.garrenex.storage.DerivedCache;
import com.garrenex.storage.files.DirectoryUtils;
import com.garrenex.storage.files.StorageUtils;
import com.garrenex.ttschool.appcommon.beans.BundleSegmentInfo;
import com.garrenex.ttschool.appcommon.beans.LearningLocalInfo;
import com.garrenex.ttschool.appcommon.enums.DirNames;
import com.garrenex.ttschool.hybrid.beans.StartRecordParmas;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 创建描述：录音事件
 */
public class RecordAudioBridge {
    /**
     * Held so the evaluator can be started later from the recording-end callback.
     */
    private FragmentActivity fragmentActivity;
    private H5WebView h5WebView;
    /**
     * Created once in initialize and reused for every recording, together with the evaluator it
     * builds.
     */
    private VoiceEvaluatingCall evaluatingCall;
    private BundleSegmentInfo segmentInfo;
    private SpeechEvaluator evaluator;
    /**
     * Reads recordParmas from the listener's own state, which record sets before each recording
     * starts.
     */
    OnRecordStatusListener statusListener = new OnRecordStatusListener() {
        @Override
        public void onRecordingCall(int volume) {
            // The page names the script function that receives volume, and each reading is sent as
            // a JSON object with one "volume" entry.
            String speakingFunction = recordParmas.getSpeakingFunction();
            Map<String, Integer> volumeMap = new HashMap<>();
            volumeMap.put("volume", volume);
            h5WebView.callHandleScript(speakingFunction, JsonUtils.toJson(volumeMap));
        }

        @Override
        public void onEndRecordCall(boolean isFinish, File file) {
            // isFinish is not checked, so every end-of-recording event saves and evaluates the
            // file using the parameters of the latest record call.
            saveSegmentAudioInfo(recordParmas, file);
        }
    };

    public void initialize(FragmentActivity fragmentActivity, H5WebView h5WebView, BundleSegmentInfo segmentInfo) {
        this.fragmentActivity = fragmentActivity;
        this.h5WebView = h5WebView;
        this.segmentInfo = segmentInfo;
        StringBuilder param = new StringBuilder();
        // The speech SDK takes its settings as a "key=value" string, and the utility is created
        // here before the evaluator is built below.
        param.append("appid").append("=").append("YOUR_IFLYTEK_APP_ID");
        SpeechUtility.createUtility(fragmentActivity, param.toString());

        evaluatingCall = new VoiceEvaluatingCall();
        evaluator = evaluatingCall.initEvaluating(fragmentActivity);
    }

    public void setFinishedRecord(boolean isFinished) {
        statusListener.setFinishedRecord(isFinished);
    }

    /**
     * content is the page's JSON request; it is parsed into StartRecordParmas and handed to the
     * listener before recording starts.
     */
    public void record(String content) {
        StartRecordParmas parmas = JsonUtils.parseT(content, StartRecordParmas.class);
        // The directory name is a dot followed by the enum name, for example ".audios" for
        // DirNames.audios.
        File audiosDir = DirectoryUtils.getInstance().getDirectory(String.format(".%s", DirNames.audios.name()));
        // A trailing separator is appended so the recorder is given a directory path, not a file
        // name.
        String tempAudioDir = PathsUtils.combine(audiosDir.getAbsolutePath(), "/");
        RecordManager.getInstance().changeRecordDir(tempAudioDir);
        // Parameters are set and the listener bound before start, so callbacks for this recording
        // see this request's function names and ids.
        statusListener.setRecordParmas(parmas);
        statusListener.bindRecordListener();
        RecordManager.getInstance().start();
    }

    /**
     * 保存分段音频信息
     */
    private void saveSegmentAudioInfo(StartRecordParmas parmas, File file) {
        // Any failure here is logged and reported to the page as a failed evaluation for this
        // recording.
        try {
            File learningDir = DirectoryUtils.getInstance().getDirectory(String.format(".%s", DirNames.learing.name()));
            // The file keeps its recorder-given name inside the learning directory.
            File newFile = new File(learningDir, file.getName());
            // Copy then delete acts as a move; if the copy throws, the original stays and the
            // catch below reports failure.
            StorageUtils.copyFile(file, newFile);
            StorageUtils.forceDelete(file);
            // Key is built from the bundle's segment info plus the segment and question ids, so a
            // new recording for the same question overwrites the fields of the existing entry.
            String cacheKey = LearningCache.getCacheKey(segmentInfo, parmas.getSegmentId(), parmas.getQuestionId());
            LearningLocalInfo learningInfo = LearningCache.getLearningInfo(cacheKey);
            learningInfo.setKey(cacheKey);
            learningInfo.setSegmentId(parmas.getSegmentId());
            learningInfo.setQuestionId(parmas.getQuestionId());
            learningInfo.setRecordContent(parmas.getReadContent());
            learningInfo.setAudioFilePath(newFile.getAbsolutePath());
            LearningCache.saveLearningInfo(learningInfo);

            // Carries the saved cache entry and the request parameters through the evaluator into
            // the result or failure callback.
            EvaluatorParams params = new EvaluatorParams();
            params.learningLocalInfo = learningInfo;
            params.recordParmas = parmas;
            evaluatingCall.startEvaluating(fragmentActivity, evaluator, parmas.getReadContent(), newFile, params);
        } catch (Exception e) {
            Logger.error(e);
            // Same one-shot check as onEvaluatorFailure, so a pending flag is consumed here.
            String reviewKey = "7f844fc9498b3d77" + parmas.getSegmentId();
            if (DerivedCache.getInstance().getBoolean(reviewKey)) {
                DerivedCache.getInstance().remove(reviewKey);
            } else {
                EvaluatorResult evaluatorResult = new EvaluatorResult();
                evaluatorResult.success = false;
                h5WebView.callHandleScript(parmas.getEvaluatorResultFunction(), JsonUtils.toJson(evaluatorResult));
            }
        }
    }

    /**
     * Plain holder passed through the evaluator; its fields are read directly by
     * VoiceEvaluatingCall.
     */
    class EvaluatorParams {
        private LearningLocalInfo learningLocalInfo;
        private StartRecordParmas recordParmas;
    }

    /**
     * Serialized to JSON for the page; on failure only success is set, so the ids stay 0 and
     * result stays null.
     */
    class EvaluatorResult {
        public int segmentId;

        public int questionId;

        public boolean success;

        public ParsingResult result;

    }

    /**
     * Receives the evaluator's outcome for one recording together with the EvaluatorParams given
     * to startEvaluating.
     */
    private class VoiceEvaluatingCall extends VoiceEvaluating<EvaluatorParams> {
        @Override
        protected void onEvaluatorResult(ParsingResult result, EvaluatorParams params) {
            LearningLocalInfo info = params.learningLocalInfo;
            StartRecordParmas parmas = params.recordParmas;
            EvaluatorResult evaluatorResult = new EvaluatorResult();
            evaluatorResult.result = result;
            evaluatorResult.segmentId = info.getSegmentId();
            evaluatorResult.questionId = info.getQuestionId();
            evaluatorResult.success = true;
            // Reloads the entry by its key so the evaluation JSON is written onto the cache's
            // current copy before saving.
            LearningLocalInfo learningInfo = LearningCache.getLearningInfo(info.getKey());
            learningInfo.setXfResult(JsonUtils.toJson(result));
            LearningCache.saveLearningInfo(learningInfo);
            // If the per-segment flag is set it is removed and the page is not called; otherwise
            // the page gets the full result.
            String reviewKey = "7f844fc9498b3d77" + info.getSegmentId();
            if (DerivedCache.getInstance().getBoolean(reviewKey)) {
                DerivedCache.getInstance().remove(reviewKey);
            } else {
                h5WebView.callHandleScript(parmas.getEvaluatorResultFunction(), JsonUtils.toJson(evaluatorResult));
            }
        }

        @Override
        protected void onEvaluatorFailure(int code, EvaluatorParams params) {
            StartRecordParmas parmas = params.recordParmas;
            EvaluatorResult evaluatorResult = new EvaluatorResult();
            evaluatorResult.success = false;
            // Uses the same per-segment flag check as the success path, but sends only
            // success=false.
            String reviewKey = "7f844fc9498b3d77" + params.learningLocalInfo.getSegmentId();
            if (DerivedCache.getInstance().getBoolean(reviewKey)) {
                DerivedCache.getInstance().remove(reviewKey);
            } else {
                h5WebView.callHandleScript(parmas.getEvaluatorResultFunction(), JsonUtils.toJson(evaluatorResult));
            }
        }
    }
}
