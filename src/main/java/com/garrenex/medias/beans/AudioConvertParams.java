/*
 * Collects the chainable options for one AudioConverter.convert() call: the source file, the
 * target format, whether to delete the source after success, and the listener.
 */
package com.garrenex.medias.beans;

import com.garrenex.medias.enums.AudioFormat;
import com.garrenex.medias.events.OnAudioConverterListener;

import java.io.File;

public class AudioConvertParams {

    /**
     * 音频文件
     */
    private File audioFile;

    private AudioFormat format = AudioFormat.MP3;

    /**
     * 转换结束后是否删除源文件，默认为删除源文件
     */
    private boolean isDeleteConvertedFile = true;

    private OnAudioConverterListener converterListener;

    private AudioConvertParams() {
    }

    /**
     * Returns a new object on every call, so each conversion gets its own options.
     */
    public static AudioConvertParams getInstance() {
        return new AudioConvertParams();
    }

    public File getAudioFile() {
        return audioFile;
    }

    public AudioConvertParams setAudioFile(File audioFile) {
        this.audioFile = audioFile;
        return this;
    }

    public AudioFormat getFormat() {
        // A null passed to setFormat() is replaced by MP3 here, so getFormat() never returns null.
        if (format == null) {
            format = AudioFormat.MP3;
        }
        return format;
    }

    public AudioConvertParams setFormat(AudioFormat format) {
        this.format = format;
        return this;
    }

    public boolean isDeleteConvertedFile() {
        return isDeleteConvertedFile;
    }

    public AudioConvertParams setDeleteConvertedFile(boolean deleteConvertedFile) {
        isDeleteConvertedFile = deleteConvertedFile;
        return this;
    }

    public OnAudioConverterListener getConverterListener() {
        return converterListener;
    }

    public AudioConvertParams setConverterListener(OnAudioConverterListener converterListener) {
        this.converterListener = converterListener;
        return this;
    }
}
