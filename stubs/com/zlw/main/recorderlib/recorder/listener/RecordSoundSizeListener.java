package com.zlw.main.recorderlib.recorder.listener;

/**
 * Stand-in for the recorder library (a device, not served): told the current volume.
 */
public interface RecordSoundSizeListener {

    void onSoundSize(int soundSize);
}
