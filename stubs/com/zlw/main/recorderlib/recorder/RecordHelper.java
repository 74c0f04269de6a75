package com.zlw.main.recorderlib.recorder;

/**
 * Stand-in for the recorder library (a device, not served): the recorder's states.
 */
public class RecordHelper {

    public enum RecordState {
        IDLE,
        RECORDING,
        STOP
    }
}
