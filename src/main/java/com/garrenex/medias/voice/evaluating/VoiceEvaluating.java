/*
 * Evaluates pronunciation by feeding already recorded audio, rather than live recording, to the
 * iFlytek evaluator and checking it against a text. A caller gets a cached evaluator from
 * initEvaluating and then calls a startEvaluating overload. The file and default-delay overloads
 * all end in the byte-array overload with an explicit delay. That overload configures the
 * evaluator from shared preferences and starts it with a listener. After the delay it writes the
 * whole buffer and stops. The final result XML is parsed and passed to the subclass's
 * onEvaluatorResult, and failures go to onEvaluatorFailure with a code. The caller's T object is
 * passed through unchanged so each callback can be matched to its request.
 */
package com.garrenex.medias.voice.evaluating;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.medias.utils.FileConvertUtils;
import com.garrenex.medias.voice.evaluating.beans.ParsingResult;
import com.garrenex.medias.voice.evaluating.callbacks.EvaluatorCall;
import com.garrenex.medias.voice.evaluating.result.XmlEvaluatingResultParser;
import com.garrenex.storage.files.DirectoryUtils;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;

import java.io.File;

public abstract class VoiceEvaluating<T> {

    private SpeechEvaluator evaluator;

    /**
     * The evaluator is created on the first call only; later calls return the same one even if
     * they pass a different context.
     */
    public SpeechEvaluator initEvaluating(Context context) {
        if (evaluator == null) {
            evaluator = SpeechEvaluator.createEvaluator(context, null);
        }
        return evaluator;
    }

    public void startEvaluating(Context context, final SpeechEvaluator evaluator, String content, final byte[] data, final T result, long pendingTime) {
        // Missing input is reported through onEvaluatorFailure with code -1 instead of an
        // exception.
        if (context == null || evaluator == null || data == null || TextUtils.isEmpty(content)) {
            onEvaluatorFailure(-1, result);
            return;
        }
        // Parameters must be applied before startEvaluating so this session uses them; each call
        // also picks a fresh audio save path.
        setParams(context, evaluator);
        EvaluatorCall<T> lister = new EvaluatorCall<T>(result) {
            @Override
            public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
                // Intermediate results are ignored; only the final callback is parsed.
                if (isLast) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(evaluatorResult.getResultString());
                    // An empty final result string is reported as failure -1 rather than parsed.
                    if (!TextUtils.isEmpty(builder)) {
                        XmlEvaluatingResultParser resultParser = new XmlEvaluatingResultParser();
                        ParsingResult parsingResult = resultParser.parse(builder.toString());
                        onEvaluatorResult(parsingResult, result);
                    } else {
                        onEvaluatorFailure(-1, result);
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                // A null error is mapped to code -1.
                int code = speechError == null ? -1 : speechError.getErrorCode();
                onEvaluatorFailure(code, result);
            }
        };
        // retCode=0表示开始成功，非0表示失败
        int retCode = evaluator.startEvaluating(content, null, lister);
        // If starting fails, the code is reported and the delayed write is never scheduled.
        if (retCode != 0) {
            onEvaluatorFailure(retCode, result);
            return;
        }
        // After pendingTime milliseconds on the handler, the entire buffer is written in one call
        // and stopEvaluating ends input, which leads to the final onResult or onError.
        HandlerManager.getInstance().postDelayed(new RunnableParamsN<Object>() {
            @Override
            public void run(Object... params) {
                evaluator.writeAudio(data, 0, data.length);
                evaluator.stopEvaluating();
            }
        }, pendingTime);
    }

    /**
     * Uses a default delay of 100 ms before the audio is written.
     */
    public void startEvaluating(Context context, final SpeechEvaluator evaluator, String content, final byte[] data, final T result) {
        startEvaluating(context, evaluator, content, data, result, 100);
    }

    public void startEvaluating(Context context, SpeechEvaluator evaluator, String content, File file, final T result, long pendingTime) {
        // A null or missing file returns without any failure callback.
        if (file == null || !file.exists()) {
            return;
        }
        // The whole file is read into memory; a null result is reported as -1 by the core
        // overload.
        byte[] data = FileConvertUtils.fileTobyte(file);
        startEvaluating(context, evaluator, content, data, result, pendingTime);
    }

    public void startEvaluating(Context context, final SpeechEvaluator evaluator, String content, File file, final T result) {
        startEvaluating(context, evaluator, content, file, result, 100);
    }

    protected abstract void onEvaluatorResult(ParsingResult result, T object);

    /**
     * Does nothing by default; subclasses override it to handle error codes.
     */
    protected void onEvaluatorFailure(int code, T object) {

    }

    private void setParams(Context context, SpeechEvaluator evaluator) {
        // Each setting is read from the "ise_settings" preferences as a string, falling back to
        // the defaults shown when unset.
        SharedPreferences mSharedPreferences = context.getSharedPreferences("ise_settings", 0);
        // 设置评测语言
        String language = mSharedPreferences.getString("language", "zh_cn");
        // 设置需要评测的题型
        String categroy = mSharedPreferences.getString("category", "read_sentence");
        // 设置结果等级
        String result_level = mSharedPreferences.getString("result_level", "complete");
        String vad_bos = mSharedPreferences.getString("vad_bos", "5000");
        String vad_eos = mSharedPreferences.getString("vad_eos", "1800");
        String speech_timeout = mSharedPreferences.getString("speech_timeout", "-1");
        // 设置评测语种
        evaluator.setParameter("language", language);
        // 设置评测题型
        evaluator.setParameter("category", categroy);
        // 设置结果等级
        evaluator.setParameter("result_level", result_level);
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        evaluator.setParameter("vad_bos", vad_bos);
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        evaluator.setParameter("vad_eos", vad_eos);
        // 设置最长录音时间
        evaluator.setParameter("speech_timeout", speech_timeout);
        // 设置文本编码
        evaluator.setParameter("text_encoding", "utf-8");
        // 设置录音来源和格式
        evaluator.setParameter("audio_source", "-1");
        evaluator.setParameter("audio_format", "wav");
        String oputPut = "opus";
        evaluator.setParameter("aue", oputPut);
        // 设置音频保存路径
        File directory = DirectoryUtils.getInstance().getDirectory(".audios");
        // A unique file name per call keeps one evaluation's saved audio from overwriting
        // another's.
        evaluator.setParameter("ise_audio_path", new File(directory, String.format("%s.wav", GlobalUtils.getGuidNoConnect())).getAbsolutePath());
    }
}
