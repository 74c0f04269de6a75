package com.iflytek.cloud;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for iFlytek MSC's speech evaluator (speech-evaluation service, not served). It takes
 * the text and the audio written to it, and on stop hands the listener a result XML built from
 * that audio: the audio is cut into as many equal parts as the text has words (one Chinese
 * character, or one space-separated English word), and each word scores the share of its part
 * that is voiced (20 ms frames louder than a fixed level), from 0 to 100. Audio without any
 * voiced frame is rejected. It knows nothing of pronunciation.
 */
public class SpeechEvaluator {
    public static final int ERROR_INVALID_PARAM = 20012;
    public static final int ERROR_ENGINE_BUSY = 21003;
    public static final int ERROR_NO_DATA = 10118;
    /** except_info of a rejected result: no speech in the audio */
    private static final String EXCEPT_NO_SPEECH = "28673";
    /** RMS level (of full scale) above which a frame counts as voiced */
    private static final double VOICED_LEVEL = 0.02;

    private final HashMap<String, String> params = new HashMap<>();
    private EvaluatorListener listener;
    private String text;
    private ByteArrayOutputStream audio;

    private SpeechEvaluator() {
    }

    /**
     * Null until SpeechUtility.createUtility has run.
     */
    public static SpeechEvaluator createEvaluator(Context context, InitListener initListener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechEvaluator evaluator = new SpeechEvaluator();
        if (initListener != null) {
            initListener.onInit(0);
        }
        return evaluator;
    }

    public boolean setParameter(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        params.put(key, value);
        return true;
    }

    /**
     * @return 0 when the session started, else an error code
     */
    public int startEvaluating(String text, String sessionParams, EvaluatorListener listener) {
        if (TextUtils.isEmpty(text) || listener == null) {
            return ERROR_INVALID_PARAM;
        }
        if (this.listener != null) {
            return ERROR_ENGINE_BUSY;
        }
        this.text = text;
        this.listener = listener;
        this.audio = new ByteArrayOutputStream();
        return 0;
    }

    public int writeAudio(byte[] data, int offset, int length) {
        if (audio == null) {
            return ERROR_INVALID_PARAM;
        }
        audio.write(data, offset, length);
        return 0;
    }

    public void stopEvaluating() {
        // The result or error goes to the listener synchronously on the caller's thread. No
        // service is contacted, unlike MSC, which reports through the listener later, once the
        // cloud evaluation is done.
        EvaluatorListener call = listener;
        if (call == null) {
            return;
        }
        byte[] data = audio.toByteArray();
        listener = null;
        audio = null;
        if (data.length == 0) {
            call.onError(new SpeechError(ERROR_NO_DATA, "no audio"));
            return;
        }
        saveAudio(data);
        call.onResult(new EvaluatorResult(buildResult(text, data)), true);
    }

    private void saveAudio(byte[] data) {
        String path = params.get("ise_audio_path");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (Exception ignored) {
        }
    }

    private String buildResult(String content, byte[] data) {
        String category = param("category", "read_sentence");
        boolean english = param("language", "zh_cn").startsWith("en");
        List<String> words = splitWords(content, english);
        boolean[] voiced = voicedFrames(data);
        int frames = Math.max(voiced.length, 1);
        // positions count 10 ms units, two per 20 ms frame
        int endPos = frames * 2;
        StringBuilder wordXml = new StringBuilder();
        float sum = 0;
        boolean anyVoiced = false;
        // Each word gets frames from i*frames/n up to (i+1)*frames/n, with at least one frame.
        // With 3 words and 10 frames the parts are 0–3, 3–6 and 6–10. With 3 words and 2 frames
        // the first two words both get frame 0. If 2 of 3 frames are voiced, the score is
        // round(2000/3)/10 = 66.7.
        for (int i = 0; i < words.size(); i++) {
            int from = i * frames / words.size();
            int to = Math.max((i + 1) * frames / words.size(), from + 1);
            int count = 0;
            for (int f = from; f < to && f < voiced.length; f++) {
                if (voiced[f]) {
                    count++;
                }
            }
            anyVoiced |= count > 0;
            float score = Math.round(count * 1000f / (to - from)) / 10f;
            sum += score;
            String pos = String.format(Locale.US, "beg_pos=\"%d\" end_pos=\"%d\" time_len=\"%d\"", from * 2, to * 2, (to - from) * 2);
            String word = escape(words.get(i));
            int dpMessage = count == 0 ? 16 : 0;
            wordXml.append(String.format(Locale.US,
                    "<word %s content=\"%s\" index=\"%d\" global_index=\"%d\" total_score=\"%.1f\" dp_message=\"%d\">"
                            + "<syll %s content=\"%s\" dp_message=\"%d\"><phone %s content=\"%s\" dp_message=\"%d\"/></syll></word>",
                    pos, word, i, i, score, dpMessage, pos, word, dpMessage, pos, word, dpMessage));
        }
        float total = words.isEmpty() ? 0 : Math.round(sum * 10f / words.size()) / 10f;
        String text = escape(content);
        String range = String.format(Locale.US, "beg_pos=\"0\" end_pos=\"%d\" time_len=\"%d\"", endPos, endPos);
        String scores = String.format(Locale.US, "total_score=\"%.1f\" word_count=\"%d\"", total, words.size());
        return "<?xml version=\"1.0\" ?><xml_result>"
                + String.format("<%s lan=\"%s\" type=\"study\">", category, english ? "en" : "cn")
                + "<rec_paper>"
                + String.format("<%s %s content=\"%s\" %s except_info=\"%s\" is_rejected=\"%s\">",
                category, range, text, scores, anyVoiced ? "0" : EXCEPT_NO_SPEECH, !anyVoiced)
                + String.format("<sentence %s content=\"%s\" index=\"0\" %s>", range, text, scores)
                + wordXml
                + "</sentence>"
                + String.format("</%s></rec_paper></%s></xml_result>", category, category);
    }

    private String param(String key, String def) {
        String value = params.get(key);
        return TextUtils.isEmpty(value) ? def : value;
    }

    private static List<String> splitWords(String content, boolean english) {
        List<String> words = new ArrayList<>();
        if (english) {
            for (String w : content.trim().split("\\s+")) {
                String word = w.replaceAll("[^A-Za-z']", "");
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        } else {
            for (int i = 0; i < content.length(); i++) {
                char c = content.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    words.add(String.valueOf(c));
                }
            }
        }
        return words;
    }

    /**
     * 16-bit PCM, from a WAV file's data chunk or, without a RIFF header, raw 16 kHz mono.
     */
    private static boolean[] voicedFrames(byte[] data) {
        int offset = 0;
        int length = data.length;
        int sampleRate = 16000;
        int channels = 1;
        if (length >= 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F') {
            int p = 12;
            while (p + 8 <= length) {
                String id = new String(data, p, 4);
                int size = le32(data, p + 4);
                if (id.equals("fmt ")) {
                    channels = le16(data, p + 10);
                    sampleRate = le32(data, p + 12);
                } else if (id.equals("data")) {
                    offset = p + 8;
                    length = Math.min(size, length - offset);
                    break;
                }
                p += 8 + size;
            }
        }
        int frameBytes = Math.max(sampleRate / 50, 1) * 2 * Math.max(channels, 1);
        boolean[] voiced = new boolean[length / frameBytes];
        for (int f = 0; f < voiced.length; f++) {
            double sum = 0;
            int start = offset + f * frameBytes;
            for (int i = start; i + 1 < start + frameBytes; i += 2) {
                double s = (short) le16(data, i) / 32768.0;
                sum += s * s;
            }
            voiced[f] = Math.sqrt(sum / (frameBytes / 2.0)) > VOICED_LEVEL;
        }
        return voiced;
    }

    private static int le16(byte[] b, int i) {
        return (b[i] & 0xff) | (b[i + 1] & 0xff) << 8;
    }

    private static int le32(byte[] b, int i) {
        return le16(b, i) | le16(b, i + 2) << 16;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
