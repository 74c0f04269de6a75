/*
 * Converts an audio file to another format by running FFmpeg through a process-wide singleton.
 * load() must succeed first: its handler sets the shared static isLoaded flag, and convert()
 * refuses to run while that flag is false. convert() checks the params, builds an output path
 * beside the source file and starts an FFmpeg command. That command's handler forwards start,
 * progress, finish and the final result to the params' listener, and it deletes the source on
 * success when the params ask for it.
 */
package com.garrenex.medias;

import android.content.Context;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.medias.beans.AudioConvertParams;
import com.garrenex.medias.enums.AudioFormat;
import com.garrenex.medias.events.OnAudioConverterListener;
import com.garrenex.medias.events.OnAudioConverterLoadListener;
import com.garrenex.storage.files.FilenameUtils;
import com.garrenex.storage.files.StorageUtils;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.FFmpegExecuteResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpegLoadBinaryResponseHandler;

import java.io.File;

public class AudioConverter {

    /**
     * The field is volatile so that the double-checked locking in getInstance() cannot hand out a
     * partly built instance.
     */
    private static volatile AudioConverter audioConverter;

    /**
     * Every caller shares this flag, and only the load handler changes it: false when a load
     * starts or fails, true only after onSuccess.
     */
    private static boolean isLoaded = false;

    public static AudioConverter getInstance() {
        if (audioConverter == null) {
            synchronized (AudioConverter.class) {
                if (audioConverter == null) {
                    audioConverter = new AudioConverter();
                }
            }
        }
        return audioConverter;
    }

    /**
     * An exception thrown while starting the load, or a native helper that cannot be linked (as
     * on a JVM host), is reported to the listener as a failed load; the listener may be null.
     */
    public void load(Context context, final OnAudioConverterLoadListener loadListener) {
        try {
            FFmpeg fFmpeg = FFmpeg.getInstance(context);
            fFmpeg.loadBinary(new FFmpegLoadBinaryResponseCall(loadListener));
        } catch (Exception | LinkageError e) {
            isLoaded = false;
            if (loadListener != null) {
                loadListener.onAudioConverterLoadCall(false);
            }
        }
    }

    public void load(Context context) {
        load(context, null);
    }

    public void convert(AudioConvertParams params) {
        if (params == null) {
            return;
        }

        // Each early failure is reported as onAudioConverterCall(false, null) when a listener
        // exists. The caller therefore gets the same result whether the converter is not loaded or
        // the file is missing or unreadable.
        if (!isLoaded || params.getAudioFile() == null || !params.getAudioFile().exists() || !params.getAudioFile().canRead()) {
            if (params.getConverterListener() != null) {
                params.getConverterListener().onAudioConverterCall(false, null);
            }
            return;
        }

        try {
            String filePath = params.getAudioFile().getParent();
            String sourceFileName = params.getAudioFile().getName();
            String extensionName = getExtensionName(sourceFileName, params.getFormat());
            // The output sits next to the source, with _convert before the new extension. For
            // example, if getBaseName gives song for song.wav and the format is MP3, the target is
            // song_convert.mp3 in the same folder. The suffix also keeps the target apart from the
            // source when the extension stays the same.
            String targetFileName = String.format("%s_convert.%s", FilenameUtils.getBaseName(sourceFileName), extensionName);
            File targetFile = new File(filePath, targetFileName);

            // The -y flag lets FFmpeg overwrite an existing target without asking, and FFmpeg
            // picks the output format from the target's extension.
            String[] cmd = new String[]{"-y", "-i", params.getAudioFile().getAbsolutePath(), targetFile.getAbsolutePath()};
            // This FFmpeg instance is taken from the application context rather than from the
            // context passed to load().
            FFmpeg.getInstance(LauncherState.getApplicationContext()).execute(cmd, new FFmpegExecuteResponseCall(params.getConverterListener(), targetFile, params));
        } catch (Exception e) {
            // An exception while building paths or starting execute is reported as a failed
            // conversion instead of being thrown.
            if (params.getConverterListener() != null) {
                params.getConverterListener().onAudioConverterCall(false, null);
            }
        }
    }

    /**
     * Each listed format maps to its extension, and any other format keeps the source's own
     * extension; format is never null here because getFormat() replaces null with MP3.
     */
    private String getExtensionName(String sourceFileName, AudioFormat format) {
        if (format == AudioFormat.MP3) {
            return "mp3";
        } else if (format == AudioFormat.AAC) {
            return "aac";
        } else if (format == AudioFormat.FLAC) {
            return "flac";
        } else if (format == AudioFormat.M4A) {
            return "m4a";
        } else if (format == AudioFormat.WAV) {
            return "wav";
        } else if (format == AudioFormat.WMA) {
            return "wma";
        } else {
            return FilenameUtils.getExtension(sourceFileName);
        }
    }

    /**
     * Keeps the listener, target and params of a single convert() call, so each FFmpeg run reports
     * back to its own caller.
     */
    private class FFmpegExecuteResponseCall implements FFmpegExecuteResponseHandler {

        private OnAudioConverterListener onAudioConverterListener;

        private File targetFile;

        private AudioConvertParams convertParams;

        public FFmpegExecuteResponseCall(OnAudioConverterListener onAudioConverterListener, File targetFile, AudioConvertParams convertParams) {
            this.onAudioConverterListener = onAudioConverterListener;
            this.targetFile = targetFile;
            this.convertParams = convertParams;
        }

        @Override
        public void onSuccess(String s) {
            // The flag removes the source audio file, not the converted one, and only after FFmpeg
            // reports success.
            if (convertParams.isDeleteConvertedFile() && convertParams.getAudioFile().exists()) {
                StorageUtils.forceDelete(convertParams.getAudioFile());
            }
            if (onAudioConverterListener != null) {
                onAudioConverterListener.onAudioConverterCall(true, targetFile);
            }
        }

        @Override
        public void onProgress(String s) {
            // The string from FFmpeg is forwarded unchanged.
            if (onAudioConverterListener != null) {
                onAudioConverterListener.onAudioConverterProgress(s);
            }
        }

        @Override
        public void onFailure(String s) {
            if (onAudioConverterListener != null) {
                onAudioConverterListener.onAudioConverterCall(false, null);
            }
        }

        @Override
        public void onStart() {
            if (onAudioConverterListener != null) {
                onAudioConverterListener.onAudioConverterStart();
            }
        }

        @Override
        public void onFinish() {
            if (onAudioConverterListener != null) {
                onAudioConverterListener.onAudioConverterFinished();
            }
        }
    }

    /**
     * Only this handler sets isLoaded to true, and it tells a listener, which may be null, whether
     * the load worked.
     */
    class FFmpegLoadBinaryResponseCall implements FFmpegLoadBinaryResponseHandler {

        private OnAudioConverterLoadListener onAudioConverterLoadListener;

        public FFmpegLoadBinaryResponseCall(OnAudioConverterLoadListener onAudioConverterLoadListener) {
            this.onAudioConverterLoadListener = onAudioConverterLoadListener;
        }

        @Override
        public void onFailure() {
            isLoaded = false;
            if (onAudioConverterLoadListener != null) {
                onAudioConverterLoadListener.onAudioConverterLoadCall(false);
            }
        }

        @Override
        public void onSuccess() {
            isLoaded = true;
            if (onAudioConverterLoadListener != null) {
                onAudioConverterLoadListener.onAudioConverterLoadCall(true);
            }
        }

        @Override
        public void onStart() {
            // A new load clears the flag, so convert() is refused until this load succeeds.
            isLoaded = false;
        }

        @Override
        public void onFinish() {

        }
    }
}
