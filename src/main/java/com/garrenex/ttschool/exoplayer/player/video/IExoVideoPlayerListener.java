package com.garrenex.ttschool.exoplayer.player.video;

/**
 * 视频播放器回调
 */
public interface IExoVideoPlayerListener {

    void onVideoSizeChanged(int width, int height);

    void onError();

    /**
     * @param what  播放器状态（Player.STATE_*）
     * @param extra 未用，为0
     */
    void onInfo(int what, int extra);

    void onCompletion();

    void onPrepared();
}
