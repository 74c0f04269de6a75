/*
 * Tracks a RecordManager session and runs a one-second countdown that reports volume and stops the
 * recorder when time runs out or the session is marked finished. setRecordParmas must come before
 * bindRecordListener, because the countdown only starts when the stored time is positive. While
 * recording, subclasses get onRecordingCall on each tick. They get onEndRecordCall when the
 * recorder delivers the file.
 */
package com.garrenex.ttschool.hybrid.bridges.learning;

import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.ttschool.hybrid.beans.StartRecordParmas;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;

/**
 * <p>描述：录音录制状态监听
 */
public abstract class OnRecordStatusListener {

    private boolean isFinishedRecord;
    private boolean isRecording;
    private int currVolume;
    private long recordTime;
    protected StartRecordParmas recordParmas;

    public void setRecordParmas(StartRecordParmas recordParmas) {
        this.recordParmas = recordParmas;
        // The time is handled in milliseconds, since each tick subtracts 1000.
        recordTime = recordParmas.getRecordTime();
    }

    public void setFinishedRecord(boolean isFinishedRecord) {
        this.isFinishedRecord = isFinishedRecord;
    }

    public void bindRecordListener() {
        RecordManager.getInstance().setRecordStateListener(new RecordStateListener() {
            @Override
            public void onStateChange(RecordHelper.RecordState state) {
                if (state == RecordHelper.RecordState.RECORDING) {
                    isRecording = true;
                } else if (state == RecordHelper.RecordState.STOP) {
                    isRecording = false;
                }
            }

            @Override
            public void onError(String error) {
                // An error marks the session finished. The round call then stops the recorder
                // instead of scheduling another tick.
                isFinishedRecord = true;
                recordingRoundCall();
            }
        });
        RecordManager.getInstance().setRecordSoundSizeListener(volume -> currVolume = volume);
        // The result counts as finished if the flag was set or a time limit was given. With no
        // limit and no stop call it is reported as false.
        RecordManager.getInstance().setRecordResultListener(file -> onEndRecordCall(isFinishedRecord || recordTime > 0, file));
        // Without a positive time budget no countdown runs, and recording ends only when stop is
        // called elsewhere.
        if (recordTime > 0) {
            recordingRoundCall();
        }
    }

    private void recordingRoundCall() {
        // Once finished, the recorder is stopped and no further tick is scheduled, which ends the
        // loop.
        if (isFinishedRecord) {
            RecordManager.getInstance().stop();
            return;
        }
        if (recordTime <= 0) {
            isFinishedRecord = true;
            RecordManager.getInstance().stop();
            return;
        }
        // 每秒回调一次音量并倒计时剩余录音时长
        HandlerManager.getInstance().postDelayed(new RunnableParamsN<Object>() {
            @Override
            public void run(Object... params) {
                if (isRecording) {
                    // 录音进行中
                    onRecordingCall(currVolume);
                }
                // For example, 3000 gives ticks at one, two and three seconds. After the third
                // tick the time is 0, so the next round marks the session finished and stops.
                recordTime = recordTime - 1000;
                recordingRoundCall();
            }
        }, 1000);
    }

    public abstract void onEndRecordCall(boolean isFinishedRecord, File audioFile);

    public abstract void onRecordingCall(int currVolume);

}
