/*
 * Plays a course's lessons one at a time through an ExoAudioPlayer, streaming each lesson's first
 * segment through the shared caching proxy. Each prepare method picks an index into the lesson
 * list and hands that lesson to checkAndUpdateStatus. That method releases the old audio, decides
 * whether the lesson may play, and either starts it or skips it through dealClickLR, which calls
 * back into checkAndUpdateStatus. mTargetState records the intended state, and isPlaying and
 * isPaused report it rather than the engine's own state. Events go to weakly held listeners and
 * some are also posted on EBus. Losing audio focus pauses playback, and regaining it resumes
 * playback.
 */
package com.garrenex.ttschool.appcommon.play.audio;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.ttschool.appcommon.Client;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.exoplayer.player.audio.ExoAudioPlayer;
import com.garrenex.ttschool.exoplayer.player.audio.IExoAudioPlayerListener;
import com.danikula.videocache.HttpProxyCacheServer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StoryPlayerImpl implements IStoryPlayer {

    /**
     * Order steps through the list and wraps at both ends. Random redraws the index each time a
     * lesson is checked. Single keeps the same index, so completion replays the same lesson.
     */
    public static final int PLAY_MODE_ORDER = 0;
    public static final int PLAY_MODE_RANDOM = 1;
    public static final int PLAY_MODE_SINGLE = 2;
    private final String TAG = "StoryPlayerImpl";
    /**
     * Makes the network check, the focus request and the engine start in startPlay run as one
     * step.
     */
    private final Object startLock = new Object();
    private final IExoAudioPlayerListener mediaPlayerListener;
    private final ExoAudioPlayer mExoAudioPlayer;
    /**
     * Listeners are never removed; a post call skips an entry whose referent has been collected.
     */
    private List<WeakReference<Listener>> mListeners;
    private CourseInfo mCourseInfo;
    private List<LessonInfo> mLessonVOList;
    private LessonInfo mCurrentLessonVO;
    /**
     * In random mode this may already point at the next lesson to load rather than at the lesson
     * now playing.
     */
    private int mCurrentPlayIndex;
    private HttpProxyCacheServer proxy;
    /**
     * playPrevious sets this flag so that skipping unplayable lessons keeps moving backward. It is
     * cleared once a lesson plays or when skipping stops.
     */
    private boolean toPrevious = false;
    /**
     * This is the intended state, not the engine's. volatile makes each write visible to reads on
     * any thread.
     */
    private volatile int mTargetState = STATE_IDLE;
    private int mPlayMode = PLAY_MODE_ORDER;
    private AudioManager mAudioManager;
    /**
     * Set only when a focus loss paused active playback, so that a later focus gain resumes only
     * that case and never a user's own pause.
     */
    private boolean isInterruptForAudioFocusLoss = false;
    /**
     * Both permanent and transient focus loss pause playback; any other change, such as a loss
     * that allows ducking, is ignored.
     */
    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener = focusChange -> {
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (isPlaying()) {
                    pausePlay();
                    isInterruptForAudioFocusLoss = true;
                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
                if (isInterruptForAudioFocusLoss) {
                    isInterruptForAudioFocusLoss = false;
                    startPlay();
                }
                break;
        }
    };

    public StoryPlayerImpl(Context context) {
        // Connects engine events to the listener fan-out. Seek completion is not passed on.
        mediaPlayerListener = new IExoAudioPlayerListener() {
            @Override
            public void onLoadingStart() {
                postAudioLoadingStart();
            }

            @Override
            public void onLoadingComplete() {
                postAudioLoadingComplete();
            }

            @Override
            public void onError(Exception exception, Uri uri) {
                // The message may be null, and it is forwarded unchanged.
                String error = exception.getMessage();
                postError(error);
            }

            @Override
            public void onSeekComplete() {
            }

            @Override
            public void onPlayComplete() {
                // Listeners are notified first, and then the next lesson is loaded, whatever their
                // onPlayComplete returns.
                postOnPlayComplete();
                dealClickLR(false);
            }
        };

        mExoAudioPlayer = new ExoAudioPlayer(context);
        mExoAudioPlayer.addListener(mediaPlayerListener);
        mListeners = new ArrayList<>();
        // The audio manager is fetched once, at construction, and focus is requested on each start.
        // If fetching fails, the player still works, just without focus-driven pause and resume.
        try {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        } catch (Exception e) {
        }
    }

    @Override
    public void prepareByCourseInfoAndIndex(final CourseInfo courseInfo, final int index) {
        // A null course or an empty lesson list is ignored.
        if (courseInfo == null || courseInfo.getLessonVoList() == null || courseInfo.getLessonVoList().isEmpty()) {
            return;
        }
        // The same course id with the same index only asks listeners to rebuild around the current
        // lesson, so the audio does not restart.
        if (mCourseInfo != null && mCourseInfo.getCid() == courseInfo.getCid() && index == mCurrentPlayIndex) {
            postReInitializeLayout(mCurrentLessonVO);
            return;
        }
        mCourseInfo = courseInfo;
        mLessonVOList = mCourseInfo.getLessonVoList();
        mCurrentPlayIndex = index;
        checkAndUpdateStatus(mLessonVOList.get(mCurrentPlayIndex));
    }

    @Override
    public void prepareByCourseInfoAndLessonId(CourseInfo courseInfo, long lessonId) {
        if (courseInfo == null || courseInfo.getLessonVoList() == null || courseInfo.getLessonVoList().isEmpty()) {
            return;
        }
        // The match here uses the lesson id rather than the index, otherwise the same as above.
        if (mCourseInfo != null && mCourseInfo.getCid() == courseInfo.getCid() && mCurrentLessonVO != null && mCurrentLessonVO.getLid() == lessonId) {
            postReInitializeLayout(mCurrentLessonVO);
            return;
        }
        mCourseInfo = courseInfo;
        mLessonVOList = mCourseInfo.getLessonVoList();
        // The first lesson whose id matches sets the index.
        for (int i = 0; i < mLessonVOList.size(); i++) {
            LessonInfo lessonInfo = mLessonVOList.get(i);
            if (lessonInfo.getLid() == lessonId) {
                mCurrentPlayIndex = i;
                break;
            }
        }

        checkAndUpdateStatus(mLessonVOList.get(mCurrentPlayIndex));
    }

    @Override
    public void prepareByLesson(LessonInfo currentLesson) {
        // Does nothing when the id equals the current lesson's, or when no list entry equals the
        // given lesson. Before switching, the current audio is paused.
        if (currentLesson.getLid() == mCurrentLessonVO.getLid()) {
            return;
        }
        for (LessonInfo lessonInfo : mLessonVOList) {
            if (lessonInfo.equals(currentLesson)) {
                pausePlay();
                mCurrentPlayIndex = mLessonVOList.indexOf(lessonInfo);
                checkAndUpdateStatus(currentLesson);
                break;
            }
        }
    }

    private void checkAndUpdateStatus(LessonInfo lessonInfo) {
        if (lessonInfo == null) {
            return;
        }
        // The outgoing lesson is posted on EBus only when the id changes. It must be posted before
        // resetValue clears mCurrentLessonVO.
        if (mCurrentLessonVO != null && mCurrentLessonVO.getLid() != lessonInfo.getLid()) {
            EBus.getInstance().post("8ba40799d2cba562", mCurrentLessonVO);
        }
        // Releases the old audio, then marks the new lesson as preparing, so isPlaying is true
        // while it loads or is skipped.
        resetValue();
        mTargetState = STATE_PREPARING;
        mCurrentLessonVO = lessonInfo;
        postItemDataLoadSucceed(lessonInfo);
        // A lesson may play when the course is free (price 0 or less), bought (buyed 1) or the
        // lesson is open for audition (auditionType 1), and its updateStatus is not 0. Example: in
        // a paid, unbought course, a lesson with auditionType 0 is locked.
        boolean courseFree = mCourseInfo.getPrice().doubleValue() <= 0;
        boolean courseBuyed = mCourseInfo.getBuyed() == 1;
        boolean lessonOpen = lessonInfo.getAuditionType() == 1;
        boolean lessonStatus = lessonInfo.getUpdateStatus() == 0;
        // Holds the positions of audition lessons, which random mode draws from when the course is
        // neither free nor bought.
        List<Integer> au = getAuditionList();
        // Skipping stops when it could never reach a playable lesson: in single mode the same
        // lesson would be reloaded, and otherwise no lesson in the list passes both checks.
        if (((!lessonOpen && !courseFree && !courseBuyed) || lessonStatus)
                && (mPlayMode == PLAY_MODE_SINGLE || !hasPlayableLesson(courseFree, courseBuyed))) {
            toPrevious = false;
            mTargetState = STATE_IDLE;
            return;
        }
        // Random mode picks the index that the next skip or completion will load, not the lesson
        // being checked now.
        if (mPlayMode == PLAY_MODE_RANDOM) {
            if (!courseBuyed && !courseFree) {
                // Example: with audition positions [1, 4] and current index 1, the draw repeats
                // until it picks 4. With a single position, that position is kept.
                int index = au.get(new Random().nextInt(au.size()));
                while (au.size() > 1 && mCurrentPlayIndex == index) {
                    index = au.get(new Random().nextInt(au.size()));
                }
                mCurrentPlayIndex = index;
            } else {
                // A free or bought course draws from the whole list, and the draw may repeat the
                // current index.
                mCurrentPlayIndex = new Random().nextInt(mLessonVOList.size());
            }
        }
        // A locked lesson, or one with updateStatus 0, is skipped in the direction of the last
        // move. That skip re-enters this method, so skipping continues until a lesson passes both
        // checks, or stops as described above.
        if (!lessonOpen && !courseFree && !courseBuyed) {
            if (toPrevious) {
                playPrevious();
            } else {
                playNext();
            }
        } else if (lessonStatus) {
            if (toPrevious) {
                playPrevious();
            } else {
                playNext();
            }
        } else {
            // Only the first segment's audio is played. A lesson without segments stays in the
            // preparing state and nothing starts.
            toPrevious = false;
            List<SegmentInfo> segmentVos = mCurrentLessonVO.getSegmentVoList();
            if (segmentVos != null && !segmentVos.isEmpty()) {
                // The proxy URL lets the caching server hand out the cached audio or fetch it
                // first.
                proxy = Client.getProxy();
                String proxyUrl = proxy.getProxyUrl(segmentVos.get(0).getAudioUrl());
                mExoAudioPlayer.prepare(proxyUrl);
                startPlay();
            }
        }
    }

    /**
     * Order mode moves one step and wraps: with five lessons, previous from 0 gives 4 and next
     * from 4 gives 0. Single and random leave the index as it is, so single reloads the same
     * lesson and random loads the index drawn earlier.
     */
    private void dealClickLR(boolean isPrevious) {
        switch (mPlayMode) {
            case PLAY_MODE_ORDER:
                if (isPrevious) {
                    if (mCurrentPlayIndex > 0) {
                        mCurrentPlayIndex -= 1;
                    } else {
                        mCurrentPlayIndex = mLessonVOList.size() - 1;
                    }
                } else {
                    if (mCurrentPlayIndex < mLessonVOList.size() - 1) {
                        mCurrentPlayIndex += 1;
                    } else {
                        mCurrentPlayIndex = 0;
                    }
                }
                break;

            case PLAY_MODE_SINGLE:
                break;

            case PLAY_MODE_RANDOM:
                break;
        }
        checkAndUpdateStatus(mLessonVOList.get(mCurrentPlayIndex));
    }

    /**
     * True when at least one lesson passes the same two checks as in checkAndUpdateStatus; a false
     * result stops the skipping there.
     */
    private boolean hasPlayableLesson(boolean courseFree, boolean courseBuyed) {
        for (LessonInfo vo : mLessonVOList) {
            if ((vo.getAuditionType() == 1 || courseFree || courseBuyed) && vo.getUpdateStatus() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns list positions, not lesson ids.
     */
    private List<Integer> getAuditionList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < mLessonVOList.size(); i++) {
            LessonInfo vo = mLessonVOList.get(i);
            if (vo.getAuditionType() == 1) {
                list.add(i);
            }
        }
        return list;
    }

    @Override
    public void startPlay() {
        synchronized (startLock) {
            // With network type 2, 3 or 4, playback is blocked unless the stored preference is
            // true, and listeners get true. With type 0, playback is blocked and listeners get
            // false. Either way the target state is left unchanged.
            int type = NetworkUtils.getNetWorkType(BaseApplication.getInstance());
            boolean isAllow = PrefsManager.getInstance().getBoolean("5c249179f4b71841", false);
            if ((type == 2 || type == 3 || type == 4) && !isAllow) {
                postMobileNetworkInterrupted(true);
                return;
            }
            if (type == 0) {
                postMobileNetworkInterrupted(false);
                return;
            }
            mTargetState = STATE_PLAY;
            // Focus is requested on every start. Without an audio manager, playback starts without
            // any focus handling.
            if (mAudioManager != null) {
                mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            }
            mExoAudioPlayer.start();
            // Listeners are notified first, and then the current lesson is posted on EBus.
            postOnPlayStarted();
            EBus.getInstance().post("6d44a7e919decce9", mCurrentLessonVO);
        }
    }

    @Override
    public void pausePlay() {
        // A repeated pause is ignored, so listeners and EBus see one pause event per pause.
        if (mTargetState == STATE_PAUSE) {
            return;
        }
        mTargetState = STATE_PAUSE;
        mExoAudioPlayer.pause();
        postOnPlayPaused();
        EBus.getInstance().post("94c4753b8c72b9aa", mCurrentLessonVO);
    }

    @Override
    public boolean playPrevious() {
        // The direction is set before the move, so skipping locked lessons continues backward.
        // playNext leaves the flag unchanged.
        toPrevious = true;
        dealClickLR(true);
        return true;
    }

    @Override
    public boolean playNext() {
        dealClickLR(false);
        return true;
    }

    @Override
    public void seekTo(long progress) {
        mExoAudioPlayer.seekTo(progress);
    }

    /**
     * Clears only the engine and the current lesson; the course, the list, the index and the
     * listeners stay as they are.
     */
    private void resetValue() {
        mCurrentLessonVO = null;
        mTargetState = STATE_IDLE;
        if (null != mExoAudioPlayer) {
            mExoAudioPlayer.release();
        }
    }

    @Override
    public void release() {
        // Also gives up audio focus. Afterwards, isPlaying and isPaused both return false.
        mExoAudioPlayer.release();
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
        }
        mTargetState = STATE_RELEASE;
    }

    @Override
    public void addListener(Listener listener) {
        // Null is ignored. A listener added twice is held twice and is notified twice.
        if (listener != null) {
            mListeners.add(new WeakReference<Listener>(listener));
        }
    }

    @Override
    public long getCurrentPlayPosition() {
        long cur = mExoAudioPlayer.getCurrentPosition();
        // A negative position from the engine is reported as 0.
        return cur < 0 ? 0 : cur;
    }

    @Override
    public boolean isPaused() {
        return mTargetState == STATE_PAUSE;
    }

    @Override
    public boolean isPlaying() {
        // A lesson still preparing counts as playing, so a focus loss during loading also pauses
        // it.
        return mTargetState == STATE_PLAY
                || mTargetState == STATE_PREPARING;
    }

    @Override
    public long getDuration() {
        return mExoAudioPlayer.getDuration();
    }

    @Override
    public int getPlayMode() {
        return mPlayMode;
    }

    @Override
    public void setPlayMode(int playMode) {
        // The value is not checked, and it is first read on the next lesson check or completion.
        this.mPlayMode = playMode;
    }

    @Override
    public int getCurrentPlayIndex() {
        return mCurrentPlayIndex;
    }

    @Override
    public LessonInfo getCurrentLessonVo() {
        return mCurrentLessonVO;
    }

    @Override
    public List<LessonInfo> getLessonVoList() {
        return mLessonVOList;
    }

    @Override
    public CourseInfo getCourseInfo() {
        return mCourseInfo;
    }

    /**
     * Each post method walks the listeners in registration order and skips any reference that has
     * been cleared.
     */
    private void postOnPlayStarted() {

        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener) {
                mListener.onPlayStart();
            }
        }
    }

    private void postError(String exception) {
        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener)
                mListener.onLoadError(exception);
        }
    }

    private void postOnPlayPaused() {
        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener)
                mListener.onPlayPaused();
        }
    }

    private void postOnPlayComplete() {
        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener)
                mListener.onPlayComplete();
        }
    }

    private void postAudioLoadingStart() {
        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener)
                mListener.onAudioLoadingStart();
        }
    }

    private void postAudioLoadingComplete() {
        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener)
                mListener.onAudioLoadingComplete();
        }
    }

    private void postItemDataLoadSucceed(LessonInfo lessonInfo) {
        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener)
                mListener.onItemDataLoadSucceed(lessonInfo);
        }
    }

    private void postMobileNetworkInterrupted(boolean interrupt) {
        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener) {
                mListener.onMobileNetworkInterrupted(interrupt);
            }
        }
    }

    private void postReInitializeLayout(LessonInfo lessonInfo) {
        for (WeakReference<Listener> listener : mListeners) {
            Listener mListener = listener.get();
            if (null != mListener) {
                mListener.onReInitializeLayout(lessonInfo);
            }
        }
    }
}
