/*
 * Output formats an audio conversion can be asked to produce.
 */
package com.garrenex.medias.enums;

/**
 * 音频转换的目标格式
 */
public enum AudioFormat {
    MP3,
    AAC,
    FLAC,
    M4A,
    WAV,
    WMA
}
