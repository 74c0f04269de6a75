/*
 * Callbacks for playback completion, errors with their source Uri, finished seeks, and buffering
 * start and end.
 */
package com.garrenex.ttschool.exoplayer.player.audio;

import android.net.Uri;

public interface IExoAudioPlayerListener {

    void onPlayComplete();

    void onError(Exception e, Uri source);

    void onSeekComplete();

    void onLoadingStart();

    void onLoadingComplete();
}
