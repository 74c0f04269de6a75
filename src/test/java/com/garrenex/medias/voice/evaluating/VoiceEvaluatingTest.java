/*
 * Runs speech evaluation end to end on audio files. initEvaluating builds an evaluator, and
 * startEvaluating scores a file against the expected text. The result arrives in the anonymous
 * subclass's onEvaluatorResult, together with the tag passed in. The first test writes a synthetic
 * file in which only the first half holds sound; the second records two seconds through
 * RecordManager and expects a rejection. The launcher context and the speech utility are set up
 * before each test, ahead of any evaluator.
 */
package com.garrenex.medias.voice.evaluating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.medias.voice.evaluating.beans.ParsingResult;
import com.iflytek.cloud.SpeechEvaluator;
import com.iflytek.cloud.SpeechUtility;
import com.zlw.main.recorderlib.RecordManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VoiceEvaluatingTest {

    private Application app;
    /**
     * Filled by onEvaluatorResult. evaluate returns parsed, which stays null if no callback ran
     * within the idle time.
     */
    private ParsingResult parsed;
    private String delivered;

    private final VoiceEvaluating<String> evaluating = new VoiceEvaluating<String>() {
        @Override
        protected void onEvaluatorResult(ParsingResult result, String object) {
            parsed = result;
            delivered = object;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LauncherState.setApplicationContext(app);
        SpeechUtility.createUtility(app, "appid=test");
    }

    /**
     * Idles the main looper for 200 ms, so a result delivered on the main thread has arrived
     * before parsed is read.
     */
    private ParsingResult evaluate(String content, File file) {
        SpeechEvaluator evaluator = evaluating.initEvaluating(app);
        evaluating.startEvaluating(app, evaluator, content, file, "segment-1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return parsed;
    }

    @Test
    public void spokenFileIsScoredPerWord() throws IOException {
        // 1 s of a 440 Hz tone, then 1 s of silence: the first character is spoken, the second not
        File file = new File(app.getCacheDir(), "spoken.wav");
        // 16000 samples a second, 2 bytes per sample, 2 seconds: 64000 bytes. The loop fills only
        // the first 32000, so the second second stays zeros.
        byte[] pcm = new byte[16000 * 2 * 2];
        for (int i = 0; i < 16000; i++) {
            // Sample i of a 440 Hz sine at 16 kHz, scaled to amplitude 10000 so it fits a signed
            // 16-bit value. The low byte is written first, giving little-endian PCM.
            short s = (short) (Math.sin(2 * Math.PI * 440 * i / 16000) * 10000);
            pcm[2 * i] = (byte) s;
            pcm[2 * i + 1] = (byte) (s >> 8);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(pcm);
        }
        ParsingResult result = evaluate("你好", file);
        assertNotNull(result);
        assertEquals("segment-1", delivered);
        assertEquals("read_sentence", result.category);
        assertFalse(result.is_rejected);
        // The expected total of 50 is the mean of the two word scores checked below, 100 for the
        // spoken character and 0 for the silent one.
        assertEquals(50f, result.total_score, 0.01f);
        assertEquals(2, result.sentences.get(0).words.size());
        assertEquals("你", result.sentences.get(0).words.get(0).content);
        assertEquals(100f, result.sentences.get(0).words.get(0).total_score, 0.01f);
        assertEquals(0f, result.sentences.get(0).words.get(1).total_score, 0.01f);
    }

    @Test
    public void silentRecordingIsRejected() {
        File[] recorded = new File[1];
        RecordManager.getInstance().init(app, false);
        RecordManager.getInstance().changeRecordDir(app.getCacheDir().getAbsolutePath() + "/");
        RecordManager.getInstance().setRecordResultListener(file -> recorded[0] = file);
        RecordManager.getInstance().start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecordManager.getInstance().stop();
        // recorded[0] is set only by the result listener, so this line also fails, with a
        // NullPointerException, if stop never delivered a file.
        assertTrue(recorded[0].length() > 16000 * 2);

        ParsingResult result = evaluate("床前明月光", recorded[0]);
        assertTrue(result.is_rejected);
        assertEquals(0f, result.total_score, 0.01f);
        // Even when the result is rejected, it must list one word for each of the five characters
        // of the text.
        assertEquals(5, result.sentences.get(0).words.size());
    }
}
