package com.zlw.main.recorderlib.recorder.listener;

import java.io.File;

/**
 * Stand-in for the recorder library (a device, not served): handed the recorded file.
 */
public interface RecordResultListener {

    void onResult(File result);
}
