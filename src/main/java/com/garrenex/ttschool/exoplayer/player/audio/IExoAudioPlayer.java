/*
 * Contract for a state-driven audio player. A source is prepared from a raw resource, URL, Uri or
 * ready-made MediaSource, then started, paused, seeked and released, with status queries and weak
 * listener registration. The constants are the values an implementation stores as its current and
 * target states.
 */
package com.garrenex.ttschool.exoplayer.player.audio;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

public interface IExoAudioPlayer {

    // 播放器的状态
    int STATE_IDLE = 0;
    int STATE_PLAYING = 1;
    int STATE_RELEASED = 2;
    int STATE_PREPARING = 3;
    int STATE_PAUSED = 5;

    /**
     * A bare marker annotation for int fields that hold the state constants above.
     */
    @interface PlayerState {
    }

    /**
     * 准备播放源
     */
    void prepare(int resId);  //raw 资源 id

    void prepare(String sourceUrl);

    void prepare(Uri sourceUri);

    void prepare(Uri sourceUri, MediaSource mediaSource);

    void start();

    void seekTo(long positionMs);

    void pause();
    /**
     * 修改静音状态
     *
     * @param isRequestSilence 是否静音
     */
    void silence(final boolean isRequestSilence);//上一个silence（true ）后，release时需要复原

    long getCurrentPosition();

    long getDuration();

    void release();

    boolean isPrepared();

    boolean isPlaying();

    boolean isPaused();

    boolean isBusy();

    boolean isBuffering();

    boolean isSeeking();

    void addListener(IExoAudioPlayerListener listener);

    void removeListener(IExoAudioPlayerListener listener);

}
