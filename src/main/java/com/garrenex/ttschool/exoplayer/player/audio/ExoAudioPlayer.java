/*
 * Wraps one ExoPlayer instance for playing a single audio source at a time. It keeps two states:
 * the one callers asked for (target) and the one last applied (current), and tryReachExpect moves
 * the current state toward the target. Every prepare overload ends in prepare(Uri, MediaSource);
 * start, pause and release then set the target and drive the internal player. ExoPlayer callbacks
 * mark the player prepared, apply any seek queued before that point, and pass events to weakly
 * held listeners. The first source error triggers one rebuild that resumes at the same position,
 * while HTTP 416 and some stream-end errors are reported as completion.
 */
package com.garrenex.ttschool.exoplayer.player.audio;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.garrenex.ttschool.exoplayer.source.AutoDataSourceFactory;
import com.garrenex.ttschool.exoplayer.utils.ExoPlayerUtil;
import com.garrenex.ttschool.exoplayer.utils.LogUtil;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import java.lang.ref.WeakReference;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 音频播放器
 */

public class ExoAudioPlayer implements Player.EventListener, IExoAudioPlayer {

    private static final String TAG = "ExoAudioPlayer";

    private Context mContext;

    private ExoPlayer mInternalPlayer;

    /**
     * mIsPlaying and mIsPaused mirror what tryReachExpect or completion last applied. mIsSeeking
     * is cleared only by a processed seek or a new player. mIsPrepared becomes true only once
     * onLoadingComplete sees a positive duration.
     */
    private boolean mIsPlaying;
    private boolean mIsPaused;
    private boolean mIsSeeking;
    private boolean mIsPrepared;
    private boolean mIsBuffering;

    /**
     * The target state, which tryReachExpect moves mCurrentState toward; seekTo and onPlayerError
     * save and restore it around release(), because release overwrites it with RELEASED.
     */
    @PlayerState
    private int mTargetState = STATE_IDLE;
    @PlayerState
    private int mCurrentState = STATE_IDLE;

    /**
     * Guards mIsPrepared and the pending-seek pair, which seekTo, getCurrentPosition and
     * onLoadingComplete share.
     */
    private final Object mLocker = new Object();

    /**
     * A seek asked for before preparation is parked here and applied once by onLoadingComplete;
     * the time -1 means nothing is pending, and a time of 0 is never applied because that step
     * requires a value above 0.
     */
    private AtomicBoolean mNeedSeekAfterPrepared = new AtomicBoolean(false);
    private long mTimeToSeekAfterPrepared = -1;

    /**
     * The last prepared Uri, reused to rebuild the player after an error.
     */
    private Uri mCurrentSource;

    /*--------------------------监听器--------------------------*/
    private final List<WeakReference<IExoAudioPlayerListener>> mListeners =
            Collections.synchronizedList(new ArrayList<WeakReference<IExoAudioPlayerListener>>());

    /**
     * isEnded makes getCurrentPosition report the full duration after completion and is reset only
     * by initPlayer. volume lets silence skip redundant setVolume calls. currentPlaybackState
     * starts at a value that matches no Player state, so the first state callback always passes
     * the duplicate check.
     */
    private boolean isEnded;
    private Renderer audioRenderer;
    private float volume = 1.0F;
    private int currentPlaybackState = -90085;

    /**
     * The internal player is built at once, so prepare can be called straight after construction.
     */
    public ExoAudioPlayer(Context context) {
        this.mContext = context;
        initPlayer();
    }

    @Override
    public void prepare(int resId) {
        LogUtil.d(TAG, "prepare, resId: " + resId);
        // A resId of 0 is ignored, and a failure to build the raw-resource Uri is logged rather
        // than thrown.
        if (resId != 0) {
            try {
                prepare(RawResourceDataSource.buildRawResourceUri(resId));
            } catch (Throwable e) {
                LogUtil.printStackTrace(TAG, e);
            }
        }
    }

    @Override
    public void prepare(String sourceUrl) {
        LogUtil.d(TAG, "prepare, sourceUrl: " + sourceUrl);
        // A null or empty URL is ignored, and parse failures are logged.
        if (!TextUtils.isEmpty(sourceUrl)) {
            try {
                prepare(Uri.parse(sourceUrl));
            } catch (Throwable e) {
                LogUtil.printStackTrace(TAG, e);
            }
        }
    }

    @Override
    public void prepare(Uri sourceUri) {
        LogUtil.d(TAG, "prepare, sourceUri: " + sourceUri);
        if (sourceUri != null) {
            // Builds a progressive (single-file) source read through AutoDataSourceFactory.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    new AutoDataSourceFactory(mContext)).createMediaSource(sourceUri);
            prepare(sourceUri, mediaSource);
        }
    }

    @Override
    public void prepare(Uri sourceUri, MediaSource mediaSource) {
        LogUtil.d(TAG, "prepare impl, sourceUri: " + sourceUri);
        if (sourceUri == null) {
            return;
        } else if (mediaSource == null) {
            return;
        }
        // Only an idle or released player accepts a source, so switching sources needs release()
        // first. A released player gets a fresh ExoPlayer, because release() discarded the old
        // one.
        if (mCurrentState == STATE_IDLE || mCurrentState == STATE_RELEASED) {
            if (mCurrentState == STATE_RELEASED) {
                initPlayer();
            }
            // Both states become PREPARING, and tryReachExpect has no case for that value, so
            // nothing plays until start or pause sets a new target.
            mCurrentState = STATE_PREPARING;
            mTargetState = STATE_PREPARING;
            mCurrentSource = sourceUri;
            mInternalPlayer.prepare(mediaSource);
            // EXACT makes seeks land on the requested millisecond instead of a nearby sync point.
            mInternalPlayer.setSeekParameters(SeekParameters.EXACT);
        } else {
            LogUtil.e(TAG, "需要新建播放器或者释放掉当前的播放器，才能进行prepare！");
        }
    }

    @Override
    public synchronized void start() {
        // Calling start before prepare is only logged. Otherwise setPlayWhenReady(true) is applied
        // at once, and ExoPlayer begins playing when it has buffered enough.
        if (mCurrentState == STATE_RELEASED || mCurrentState == STATE_IDLE) {
            LogUtil.e(TAG, "播放器未准备好或已释放的情况下调用播放");
        } else {
            mTargetState = STATE_PLAYING;
            tryReachExpect();
        }
    }

    @Override
    public void seekTo(long position) {
        // True when an earlier error left the live ExoPlayer idle, so the seek must rebuild the
        // player before it can work.
        boolean rebuildAfterError = mLastError != null && mCurrentState != STATE_RELEASED
                && mInternalPlayer.getPlaybackState() == Player.STATE_IDLE;
        // Before preparation, a seek to 0 simply cancels any pending seek.
        if (!isPrepared() && position == 0 && !rebuildAfterError) {
            // 未准备好时seek到0，清除挂起的seek
            mTimeToSeekAfterPrepared = 0;
            mNeedSeekAfterPrepared.set(false);
            return;
        }

        long duration = getDuration();
        // Before preparation getDuration is 0, so only position 0 or the error case gets through.
        // Example: after a 416 is treated as the end of playback, seekTo(0) releases and
        // re-prepares the same Uri, restores the target, and recurses. The new player is
        // unprepared and has no error, so the recursive seekTo(0) just clears the pending seek.
        if (position == 0 || position < duration || rebuildAfterError) {
            LogUtil.d(TAG, "已经播放结束，之后又seek到0开始播");
            if (mLastError != null) {
                // 如果上一次出过异常，重新准备一下，再恢复到之前的目标状态
                LogUtil.e(TAG, "已经播放结束，之后又seek到0开始播，但是上次出过异常，所以重新准备");
                int targetState = mTargetState;
                release();
                prepare(mCurrentSource);
                mTargetState = targetState;
                seekTo(position);
                return;
            }
        }
        // This is set even when the seek is queued or rejected below.
        mIsSeeking = true;
        synchronized (mLocker) {
            if (mCurrentState != STATE_RELEASED && mCurrentState != STATE_IDLE) {
                // While preparing, the position is parked, and onLoadingComplete applies it once a
                // duration is known.
                if (!isPrepared()) {
                    mTimeToSeekAfterPrepared = position;
                    mNeedSeekAfterPrepared.set(true);
                } else {
                    LogUtil.d(TAG, "seek to :" + position);
                    mInternalPlayer.seekTo(position);
                }
            } else {
                LogUtil.e(TAG, "need prepare first when seek!!");
            }
        }
    }

    @Override
    public synchronized void pause() {
        // The pause target is applied right away through setPlayWhenReady(false).
        if (mCurrentState == STATE_RELEASED || mCurrentState == STATE_IDLE) {
            LogUtil.e(TAG, "not prepare!!");
            return;
        }
        mTargetState = STATE_PAUSED;
        tryReachExpect();
    }

    @Override
    public void silence(boolean isRequestSilence) {
        // true maps to volume 0 and false to full volume 1. The cast relies on initPlayer always
        // building a SimpleExoPlayer.
        float targetVolume = isRequestSilence ? 0 : 1;
        // 通过 SimpleExoPlayer.setVolume 设置音量
        if (volume != targetVolume) {
            volume = targetVolume;
            ((SimpleExoPlayer) mInternalPlayer).setVolume(volume);
        }
    }

    @Override
    public long getCurrentPosition() {
        // After the end of playback this returns the duration. A raw 0 while a positive seek is
        // still pending returns the pending target, so callers see the requested position rather
        // than 0.
        if (isPrepared()) {
            long pos = isEnded ? getDuration() : mInternalPlayer.getCurrentPosition();
            if (pos == 0) {
                if (mTimeToSeekAfterPrepared > 0) {
                    pos = mTimeToSeekAfterPrepared;
                }
            }
            return pos;
        }

        // This re-checks under the lock, since onLoadingComplete may have set mIsPrepared in
        // between. While unprepared it returns the pending seek time, which is -1 when nothing has
        // been queued.
        synchronized (mLocker) {
            if (isPrepared()) {
                return mInternalPlayer.getCurrentPosition();
            } else {
                return mTimeToSeekAfterPrepared;
            }
        }
    }

    @Override
    public long getDuration() {
        // Returns 0 until preparation, which seekTo uses to tell that the player is not yet ready.
        if (isPrepared()) {
            return mInternalPlayer.getDuration();
        }

        return 0;
    }

    @Override
    public void release() {
        // Release runs through tryReachExpect, which releases ExoPlayer and clears the flags; the
        // next prepare builds a new player.
        mTargetState = STATE_RELEASED;
        tryReachExpect();
        volume = 1.0F; //上一个silence（true ）后，需要复原，不可影响后面播放

    }

    @Override
    public boolean isPrepared() {
        // Both conditions are needed. After an error puts ExoPlayer into IDLE this returns false,
        // even though mIsPrepared is still true.
        return mIsPrepared && currentPlaybackState != Player.STATE_IDLE;
    }

    @Override
    public boolean isPlaying() {
        return mIsPlaying;
    }

    @Override
    public boolean isPaused() {
        return mIsPaused;
    }

    @Override
    public boolean isBusy() {
        // Busy covers the whole span from prepare until release.
        return mCurrentState != STATE_IDLE && mCurrentState != STATE_RELEASED;
    }

    @Override
    public boolean isBuffering() {
        return mIsBuffering;
    }

    @Override
    public boolean isSeeking() {
        return mIsSeeking;
    }

    @Override
    public synchronized void addListener(IExoAudioPlayerListener listener) {
        try {
            Iterator<WeakReference<IExoAudioPlayerListener>> iterator = mListeners.iterator();
            boolean hasListener = false;
            while (iterator.hasNext()) {
                WeakReference<IExoAudioPlayerListener> listenerWeakReference = iterator.next();
                if (listenerWeakReference == null || listenerWeakReference.get() == null) {
                    iterator.remove();
                    continue;
                }

                IExoAudioPlayerListener checkListener = listenerWeakReference.get();
                if (checkListener == listener) {
                    hasListener = true;
                }
            }
            if (!hasListener) {
                mListeners.add(new WeakReference<>(listener));
            }
        } catch (Throwable e) {
            LogUtil.printStackTrace(TAG, e);
        }
    }

    @Override
    public void removeListener(IExoAudioPlayerListener listener) {
        try {
            Iterator<WeakReference<IExoAudioPlayerListener>> iterator = mListeners.iterator();
            while (iterator.hasNext()) {
                WeakReference<IExoAudioPlayerListener> listenerWeakReference = iterator.next();
                if (listenerWeakReference == null) {
                    continue;
                }

                IExoAudioPlayerListener checkListener = listenerWeakReference.get();
                if (checkListener == null) {
                    iterator.remove();
                    continue;
                }

                if (checkListener == listener) {
                    iterator.remove();
                }
            }
        } catch (Throwable e) {
            LogUtil.printStackTrace(TAG, e);
        }
    }

    /*******************************封装的接口***********************************/

    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * loading回调
     *
     * @param isLoading
     */
    @Override
    public void onLoadingChanged(boolean isLoading) {
        // Loading true and false map to the buffering start and end handlers.
        if (!isLoading) {
            onLoadingComplete();
        } else {
            onLoadingStart();
        }
    }

    /**
     * 开始loading
     */
    private void onLoadingStart() {
        // Notifies only on the change from not buffering to buffering. Each listener's exception
        // is logged so that the remaining listeners are still called.
        if (!mIsBuffering) {
            mIsBuffering = true;
            try {
                for (WeakReference<IExoAudioPlayerListener> weakReference : mListeners) {
                    if (weakReference == null) {
                        continue;
                    }

                    IExoAudioPlayerListener listener = weakReference.get();
                    if (listener == null) {
                        continue;
                    }
                    try {
                        listener.onLoadingStart();
                    } catch (Throwable e) {
                        LogUtil.e(TAG, e);
                    }

                }
            } catch (Throwable e) {
                LogUtil.printStackTrace(TAG, e);
            }
        }
    }

    /**
     * loading完成
     */
    private void onLoadingComplete() {
        // Preparation is marked the first time a positive duration shows up. A non-positive value,
        // such as C.TIME_UNSET, returns early and skips the notification below, so a later
        // callback has to try again.
        synchronized (mLocker) {
            // 首次拿到有效时长时标记为已准备，并执行挂起的seek
            if (!mIsPrepared) {
                long duration = mInternalPlayer.getDuration();
                LogUtil.d(TAG, "duration = " + duration);
                if (duration <= 0) {
                    return;
                }
                LogUtil.d(TAG, "onLoadingComplete");
                mIsPrepared = true;
                boolean hasAction = false;
                // compareAndSet consumes the pending flag exactly once. When a seek is issued,
                // tryReachExpect is left to onSeekProcessed, so playback starts after the seek
                // lands.
                if (mNeedSeekAfterPrepared.compareAndSet(true, false) && mTimeToSeekAfterPrepared > 0) {
                    LogUtil.d(TAG, "seek to :" + mTimeToSeekAfterPrepared);
                    mInternalPlayer.seekTo(mTimeToSeekAfterPrepared);
                    mTimeToSeekAfterPrepared = -1;
                    hasAction = true;
                }
                if (!hasAction) {
                    tryReachExpect();
                }
            }
        }

        // initPlayer sets mIsBuffering to true, so the first completion always reaches listeners.
        if (mIsBuffering) {
            mIsBuffering = false;
            try {
                for (WeakReference<IExoAudioPlayerListener> weakReference : mListeners) {
                    if (weakReference == null) {
                        continue;
                    }

                    IExoAudioPlayerListener listener = weakReference.get();
                    if (listener == null) {
                        continue;
                    }
                    try {
                        listener.onLoadingComplete();
                    } catch (Throwable e) {
                        LogUtil.e(TAG, e);
                    }

                }
            } catch (Throwable e) {
                LogUtil.printStackTrace(TAG, e);
            }
        }
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        LogUtil.d(TAG, "onPlayerStateChanged, playbackState: " + playbackState + ", playWhenReady: " + playWhenReady);
        /**
         * 同一状态可能被回调多次，状态未变化时直接忽略
         */
        if (currentPlaybackState == playbackState)
        {
            return;
        }
        currentPlaybackState = playbackState;

        // BUFFERING and READY map to loading start and complete (READY may also mark the player
        // prepared), and ENDED maps to completion.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                LogUtil.d(TAG, "onPlayerStateChanged : STATE_BUFFERING");
                onLoadingStart();
                break;
            case Player.STATE_ENDED:
                onPlayComplete();
                break;
            case Player.STATE_IDLE:
                LogUtil.d(TAG, "onPlayerStateChanged : STATE_IDLE");
                break;
            case Player.STATE_READY:
                LogUtil.d(TAG, "onPlayerStateChanged : STATE_READY");
                onLoadingComplete();
                break;
            default:
                LogUtil.d(TAG, "onPlayerStateChanged : " + playbackState);
                break;
        }

    }

    /**
     * Leaves mCurrentState unchanged; it only clears mIsPlaying and sets isEnded so that position
     * reads as the full duration.
     */
    private void onPlayComplete() {
        mIsPlaying = false;
        isEnded = true;
        LogUtil.d(TAG, "onPlayerStateChanged : STATE_ENDED");
        try {
            for (WeakReference<IExoAudioPlayerListener> weakReference : mListeners) {
                if (weakReference == null) {
                    continue;
                }

                IExoAudioPlayerListener listener = weakReference.get();
                if (listener == null) {
                    continue;
                }
                try {
                    listener.onPlayComplete();
                } catch (Throwable e) {
                    LogUtil.e(TAG, e);
                }

            }
        } catch (Throwable e) {
            LogUtil.printStackTrace(TAG, e);
        }
    }

    /**
     * Read by seekTo to decide on a rebuild and by onPlayerError to limit source retries to one;
     * initPlayer clears it.
     */
    private ExoPlaybackException mLastError;

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Exception exception = null;

        LogUtil.e(TAG, "###onPlayerError", error);

        switch (error.type) {
            case ExoPlaybackException.TYPE_SOURCE:
                LogUtil.e(TAG, "onPlayerError,type=TYPE_SOURCE : " + error);

                Throwable cause = error.getCause();

                HttpDataSource.InvalidResponseCodeException e = null;

                if (cause instanceof HttpDataSource.InvalidResponseCodeException) {
                    e = (HttpDataSource.InvalidResponseCodeException) cause;
                }

                // Only an HTTP 500 reaches listeners as HttpException(500).
                if (e != null && e.responseCode == 500) {
                    // 出现500错误，交给上层处理
                    exception = new HttpException(500);
                } else if (e != null && e.responseCode == 416) {
                    // 出现416错误，则认为已经播放完毕
                    LogUtil.e(TAG, "收到416，算作结束");
                    // Records the error so the next seekTo rebuilds, then sends seek-complete,
                    // loading-complete and completion in that order, and never calls onError.
                    mLastError = error;
                    postOnSeekProcessed();
                    onLoadingComplete();
                    onPlayComplete();
                    return;
                } else if (e == null && cause != null && cause.getCause() instanceof ProtocolException) {
                    // The ProtocolException sits two levels down, wrapped by a cause that is not
                    // an HTTP response error.
                    ProtocolException protocolException = (ProtocolException) cause.getCause();
                    if ("unexpected end of stream".equals(protocolException.getMessage())) {
                        LogUtil.e(TAG, "收到意外结束符，算作结束");
                        boolean netWorkAvailable = ExoPlayerUtil.isNetworkAvailable(mContext);
                        mLastError = error;
                        postOnSeekProcessed();
                        onLoadingComplete();
                        // Completion is reported only if the network is up and the player was
                        // prepared; otherwise listeners get HttpException(200).
                        if (netWorkAvailable && isPrepared()) {
                            onPlayComplete();
                            return;
                        } else {
                            exception = new HttpException(200);
                        }
                    } else {
                        exception = error;
                    }
                } else {
                    // 源文件出错，重试一次
                    if (mLastError == null || mLastError.type != ExoPlaybackException.TYPE_SOURCE) {
                        if (mCurrentSource != null) {
                            LogUtil.e(TAG, "源文件出错，第一次，重试");
                            int targetState = mTargetState;
                            long pos = getCurrentPosition();
                            release();
                            prepare(mCurrentSource);
                            seekTo(pos);
                            // This is set after prepare because initPlayer cleared it, so a second
                            // source error is passed to listeners instead of retried again.
                            mLastError = error;
                            mTargetState = targetState;
                            return;
                        }
                    }
                    LogUtil.e(TAG, "源文件出错，第二次，通知外部处理");
                    exception = error;
                }
                break;
            case ExoPlaybackException.TYPE_RENDERER:
                LogUtil.e(TAG, "onPlayerError,type=TYPE_RENDERER : " + error);
                exception = error;
                break;
            default:
                LogUtil.e(TAG, "onPlayerError,type=TYPE_UNEXPECTED : " + error);
                exception = error;
                break;
        }

        // Every case that reaches listeners stores its error here.
        mLastError = error;

        // Listeners receive either the wrapped HttpException or the original ExoPlaybackException,
        // together with the current source.
        try {
            for (WeakReference<IExoAudioPlayerListener> weakReference : mListeners) {
                if (weakReference == null) {
                    continue;
                }

                IExoAudioPlayerListener listener = weakReference.get();
                if (listener == null) {
                    continue;
                }
                try {
                    listener.onError(exception, mCurrentSource);
                } catch (Throwable e1) {
                    LogUtil.e(TAG, e1);
                }

            }
        } catch (Throwable e2) {
            LogUtil.printStackTrace(TAG, e2);
        }
    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onSeekProcessed() {
        // Reconciling the state here is what starts a play target that was deferred behind a
        // post-prepare seek.
        mIsSeeking = false;
        LogUtil.d(TAG, "onSeekComplete,currentPos:" + getCurrentPosition());
        tryReachExpect();
        postOnSeekProcessed();
    }

    /**
     * The error paths call this too, so listeners waiting on a seek still get onSeekComplete.
     */
    private void postOnSeekProcessed() {
        LogUtil.d(TAG, "postOnSeekProcessed");
        try {
            for (WeakReference<IExoAudioPlayerListener> weakReference : mListeners) {
                if (weakReference == null) {
                    continue;
                }

                IExoAudioPlayerListener listener = weakReference.get();
                if (listener == null) {
                    continue;
                }
                try {
                    listener.onSeekComplete();
                } catch (Throwable e) {
                    LogUtil.e(TAG, e);
                }

            }
        } catch (Throwable e) {
            LogUtil.printStackTrace(TAG, e);
        }
    }

    /**
     * Only PLAYING, PAUSED and RELEASED targets change anything. IDLE and PREPARING targets leave
     * the state as it is, and an equal state returns straight away.
     */
    private synchronized void tryReachExpect() {
        LogUtil.d(TAG, "tryReachExpect, mCurrentState: " + mCurrentState + ", mTargetState: " + mTargetState);
        if (mCurrentState == mTargetState) {
            return;
        }
        switch (mTargetState) {
            case STATE_IDLE:
                break;
            case STATE_PLAYING:
                mCurrentState = STATE_PLAYING;
                LogUtil.d(TAG, "start play");
                LogUtil.d(TAG, "......");
                LogUtil.d(TAG, "......");
                mInternalPlayer.setPlayWhenReady(true);
                mIsPlaying = true;
                mIsPaused = false;
                break;
            case STATE_RELEASED:
                mCurrentState = STATE_RELEASED;
                LogUtil.d(TAG, "release");
                mInternalPlayer.release();
                mIsPlaying = false;
                mIsPaused = false;
                mIsPrepared = false;
                break;
            case STATE_PAUSED:
                mCurrentState = STATE_PAUSED;
                LogUtil.d(TAG, "pause play");
                mInternalPlayer.setPlayWhenReady(false);
                mIsPlaying = false;
                mIsPaused = true;
                break;
        }
    }

    /**
     * Builds a SimpleExoPlayer on the current thread's looper, or the main looper if none. It
     * registers this class for callbacks, keeps playback off until start, and resets the
     * per-source flags. The target and current states and the pending seek are left for the caller
     * to set.
     */
    private void initPlayer() {
        // 1. Create a default TrackSelector
        DefaultTrackSelector trackSelector = new DefaultTrackSelector();
        DefaultLoadControl loadControl = new DefaultLoadControl();
        // 2. Create the player
        mInternalPlayer = new SimpleExoPlayer.Builder(this.mContext,
                new DefaultRenderersFactory(mContext), trackSelector, new DefaultMediaSourceFactory(mContext), loadControl,
                DefaultBandwidthMeter.getSingletonInstance(this.mContext),
                new AnalyticsCollector(Clock.DEFAULT)).setLooper(Util.getCurrentOrMainLooper()).build();
        mInternalPlayer.addListener(this);
        mInternalPlayer.setPlayWhenReady(false);
        mIsSeeking = false;
        mIsBuffering = true;
        mIsPrepared = false;
        isEnded = false;
        mLastError = null;
    }
}
