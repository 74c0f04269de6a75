package com.zlw.main.recorderlib;

import android.app.Application;
import android.os.SystemClock;

import com.zlw.main.recorderlib.recorder.RecordHelper;
import com.zlw.main.recorderlib.recorder.listener.RecordResultListener;
import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the recorder library (a device, not served). There is no microphone here: it
 * records no sound, but between start and stop it reports the same states, and on stop it writes
 * a WAV file (16 kHz, mono, 16 bit) of silence as long as the recording lasted into the record
 * directory and hands it to the result listener.
 */
public class RecordManager {
    private static final int SAMPLE_RATE = 16000;
    private static RecordManager instance;

    private Application context;
    private String recordDir;
    private RecordHelper.RecordState state = RecordHelper.RecordState.IDLE;
    private long startTime;
    private RecordStateListener stateListener;
    private RecordSoundSizeListener soundSizeListener;
    private RecordResultListener resultListener;

    public static synchronized RecordManager getInstance() {
        if (instance == null) {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * The showLog flag is ignored in this stub, whereas the library's init uses it to switch the
     * library's own logging on or off.
     */
    public void init(Application application, boolean showLog) {
        this.context = application;
    }

    public void changeRecordDir(String recordDir) {
        this.recordDir = recordDir;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        this.stateListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        this.soundSizeListener = listener;
    }

    public void setRecordResultListener(RecordResultListener listener) {
        this.resultListener = listener;
    }

    public void start() {
        if (state == RecordHelper.RecordState.RECORDING) {
            error("recording already");
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        changeState(RecordHelper.RecordState.RECORDING);
        // The volume is reported once, as 0, when recording starts. The library's recorder instead
        // keeps reporting the measured volume for as long as it records.
        if (soundSizeListener != null) {
            soundSizeListener.onSoundSize(0);
        }
    }

    public void stop() {
        if (state != RecordHelper.RecordState.RECORDING) {
            return;
        }
        long millis = SystemClock.elapsedRealtime() - startTime;
        File file;
        try {
            file = writeSilence(millis);
        } catch (IOException e) {
            changeState(RecordHelper.RecordState.IDLE);
            error(e.getMessage());
            return;
        }
        changeState(RecordHelper.RecordState.STOP);
        if (resultListener != null) {
            resultListener.onResult(file);
        }
        state = RecordHelper.RecordState.IDLE;
    }

    private File writeSilence(long millis) throws IOException {
        File dir = recordDir != null ? new File(recordDir)
                : new File(context.getFilesDir(), "Record");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("no record dir " + dir);
        }
        String name = new SimpleDateFormat("'record_'yyyyMMdd_HH_mm_ss_SSS'.wav'", Locale.US).format(new Date());
        File file = new File(dir, name);
        int dataSize = (int) (millis * SAMPLE_RATE / 1000) * 2;
        byte[] header = new byte[44];
        put(header, 0, "RIFF");
        le32(header, 4, 36 + dataSize);
        put(header, 8, "WAVEfmt ");
        le32(header, 16, 16);
        le32(header, 20, 1 | 1 << 16);
        le32(header, 24, SAMPLE_RATE);
        le32(header, 28, SAMPLE_RATE * 2);
        le32(header, 32, 2 | 16 << 16);
        put(header, 36, "data");
        le32(header, 40, dataSize);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header);
            out.write(new byte[dataSize]);
        }
        return file;
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void le32(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }

    private void changeState(RecordHelper.RecordState newState) {
        state = newState;
        if (stateListener != null) {
            stateListener.onStateChange(newState);
        }
    }

    private void error(String message) {
        if (stateListener != null) {
            stateListener.onError(message);
        }
    }
}
