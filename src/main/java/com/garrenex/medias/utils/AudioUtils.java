/*
 * Reads an audio file's playback length in milliseconds by preparing a MediaPlayer on it.
 */
package com.garrenex.medias.utils;

import android.media.MediaPlayer;
import android.net.Uri;

import com.garrenex.libsdk.launchs.LauncherState;

import java.io.File;
import java.io.IOException;

public class AudioUtils {

    /**
     * 获取音频文件时长
     *
     * @param audioFile 音频文件
     * @return 毫秒
     */
    public static int getDuration(File audioFile) {
        // A null, missing or non-regular file returns 0 without creating a player.
        if (audioFile == null || !audioFile.isFile() || !audioFile.exists()) {
            return 0;
        }

        Uri uri = Uri.fromFile(audioFile);
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(LauncherState.getApplicationContext(), uri);
            mp.prepare();
            return mp.getDuration();
        } catch (IOException e) {
            return 0;
        } finally {
            // The player is released on every path, including after the duration is read; only
            // IOException is turned into 0.
            mp.release();
        }
    }
}
