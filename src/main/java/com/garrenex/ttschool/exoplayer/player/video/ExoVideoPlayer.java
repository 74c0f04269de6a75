/*
 * Wraps one SimpleExoPlayer so that callers drive playback through setDataSource, start, pause,
 * stop and release. A single Player.Listener turns ExoPlayer events into IExoVideoPlayerListener
 * callbacks. Listener registration and the copy taken for each dispatch share this object's lock.
 * isPrepared makes onPrepared fire once per loaded source. After release the player is null:
 * setDataSource or getInternalPlayer rebuild it, and start and pause do nothing until then.
 */
package com.garrenex.ttschool.exoplayer.player.video;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基于ExoPlayer的视频播放器：setDataSource 后 start 播放，状态经 IExoVideoPlayerListener 回调。
 * 画面由 PlayerView 通过 getInternalPlayer() 绑定。
 */
public class ExoVideoPlayer {

    private final Context mContext;
    private SimpleExoPlayer mInternalPlayer;
    private final List<IExoVideoPlayerListener> mListeners = new ArrayList<>();
    /**
     * Cleared on each new source, on stop and on release; set by the first STATE_READY after that.
     */
    private boolean isPrepared;

    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int state) {
            // READY recurs after each buffering pause or seek, so without the flag onPrepared
            // would fire many times for one source.
            if (state == Player.STATE_READY && !isPrepared) {
                isPrepared = true;
                for (IExoVideoPlayerListener l : listeners()) {
                    l.onPrepared();
                }
            } else if (state == Player.STATE_ENDED) {
                for (IExoVideoPlayerListener l : listeners()) {
                    l.onCompletion();
                }
            }
            // Every state change, READY and ENDED included, also reaches onInfo with the raw
            // Player.STATE_* value as what.
            for (IExoVideoPlayerListener l : listeners()) {
                l.onInfo(state, 0);
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            for (IExoVideoPlayerListener l : listeners()) {
                l.onError();
            }
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            for (IExoVideoPlayerListener l : listeners()) {
                l.onVideoSizeChanged(videoSize.width, videoSize.height);
            }
        }
    };

    public ExoVideoPlayer(Context context) {
        // Holding the application context keeps a short-lived Activity from being retained by the
        // player.
        this.mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        initPlayer();
    }

    private void initPlayer() {
        mInternalPlayer = new SimpleExoPlayer.Builder(mContext).build();
        mInternalPlayer.addListener(playerListener);
    }

    private synchronized List<IExoVideoPlayerListener> listeners() {
        // Dispatch iterates this copy, so a callback that removes itself or adds another listener
        // does not disturb the loop.
        return new ArrayList<>(mListeners);
    }

    public synchronized void addListener(IExoVideoPlayerListener listener) {
        // Null and duplicate listeners are ignored, so each listener is called at most once per
        // event.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public synchronized void removeListener(IExoVideoPlayerListener listener) {
        mListeners.remove(listener);
    }

    /**
     * @param url     网络地址或本地文件地址，为空时忽略
     * @param headers 请求头，可为null
     */
    public void setDataSource(String url, Map<String, String> headers) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Rebuilds the player if release ran earlier.
        if (mInternalPlayer == null) {
            initPlayer();
        }
        // Cross-protocol redirects let an http URL redirect to https and back.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            httpFactory.setDefaultRequestProperties(headers);
        }
        // DefaultDataSourceFactory uses the http factory only for network URIs and reads file and
        // other local URIs itself, so one path serves both kinds of url.
        MediaSource source = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(mContext, httpFactory))
                .createMediaSource(MediaItem.fromUri(Uri.parse(url)));
        // Reset before prepare so that the next READY for this source triggers onPrepared.
        isPrepared = false;
        mInternalPlayer.setMediaSource(source);
        mInternalPlayer.prepare();
    }

    public void start() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (mInternalPlayer != null) {
            mInternalPlayer.setPlayWhenReady(false);
        }
    }

    public void stop() {
        if (mInternalPlayer != null) {
            mInternalPlayer.stop();
            isPrepared = false;
        }
    }

    public void release() {
        if (mInternalPlayer != null) {
            // Detached first so that tearing down the player sends no callbacks to the listeners.
            mInternalPlayer.removeListener(playerListener);
            mInternalPlayer.release();
            mInternalPlayer = null;
            isPrepared = false;
        }
    }

    public boolean isPlaying() {
        return mInternalPlayer != null && mInternalPlayer.isPlaying();
    }

    /**
     * @return 时长（毫秒），未知时为0
     */
    public long getDuration() {
        if (mInternalPlayer == null) {
            return 0;
        }
        long duration = mInternalPlayer.getDuration();
        // ExoPlayer reports an unknown duration as a negative constant, which becomes 0 here.
        return duration < 0 ? 0 : duration;
    }

    public long getCurrentPosition() {
        return mInternalPlayer == null ? 0 : mInternalPlayer.getCurrentPosition();
    }

    /**
     * 供 PlayerView 绑定画面
     */
    public Player getInternalPlayer() {
        if (mInternalPlayer == null) {
            initPlayer();
        }
        return mInternalPlayer;
    }
}
