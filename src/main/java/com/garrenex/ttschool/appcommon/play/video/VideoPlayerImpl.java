/*
 * Plays a course's lessons one after another through an ExoVideoPlayer, streaming each lesson's
 * first segment through a local caching proxy. A prepare method fixes the course, the list and the
 * index. checkAndUpdateStatus then makes a lesson current, skips lessons whose update status is 0
 * by moving to the next one, and starts playback. start refuses to play when the network check
 * fails. Player events arrive in videoPlayerListener and are fanned out to weakly held listeners;
 * a completion the listener does not intercept moves on with playNext, wrapping from the last
 * lesson to the first. Lesson changes, starts, pauses and stops are also posted on EBus.
 */
package com.garrenex.ttschool.appcommon.play.video;

import android.content.Context;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.ttschool.appcommon.Client;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.model.SegmentInfo;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.exoplayer.player.video.ExoVideoPlayer;
import com.garrenex.ttschool.exoplayer.player.video.IExoVideoPlayerListener;
import com.danikula.videocache.HttpProxyCacheServer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class VideoPlayerImpl implements IVideoPlayer {
    public String TAG = "VideoPlayerImpl";

    private final ExoVideoPlayer mExoVideoPlayer;

    /**
     * Weak references, so registered screens can be collected. Cleared entries are skipped during
     * dispatch but stay in the list.
     */
    private List<WeakReference<Listener>> mListeners;

    /**
     * Index into mLessonVOList. It is -1 only briefly, if a lesson being skipped is not found in
     * the list.
     */
    private int mCurrentPlayIndex;

    private LessonInfo mCurrentLessonVO;

    /**
     * The same list object the course returned, so resetValue clears that list in place.
     */
    private List<LessonInfo> mLessonVOList;

    private CourseInfo mCourseInfo;

    /**
     * Set by every start call: true when the network check blocked playback, false once playback
     * is started.
     */
    private boolean isNetworkInterrupted = false;

    /**
     * Fetched from Client again each time a lesson with segments is loaded.
     */
    private HttpProxyCacheServer proxy;

    private final IExoVideoPlayerListener videoPlayerListener = new IExoVideoPlayerListener() {

        @Override
        public void onVideoSizeChanged(int width, int height) {
            MLog.i(TAG, "onVideoSizeChanged");
        }

        @Override
        public void onError() {
            MLog.i(TAG, "onError");
            postOnError();
        }


        @Override
        public void onInfo(int what, int extra) {
            MLog.i(TAG, "onInfo");
        }

        @Override
        public void onCompletion() {
            MLog.i(TAG, "onCompletion");

            // If the listener answers false, playback stays on the finished lesson.
            if (postOnCompleted()) {
                playNext();
            }
        }

        @Override
        public void onPrepared() {
            MLog.i(TAG, "onPrepared");
            postOnPrepared();
        }
    };

    public VideoPlayerImpl(Context context) {
        mExoVideoPlayer = new ExoVideoPlayer(context);
        mExoVideoPlayer.addListener(videoPlayerListener);
        mListeners = new ArrayList<>();
    }

    @Override
    public boolean playNext() {
        // Always returns true. Moving past the last lesson wraps to the first.
        checkAndUpdateStatus(getNextLessonInfo(mCurrentPlayIndex));
        return true;
    }

    /**
     * Takes the index as a parameter but moves the field. For example, with 3 lessons, index 0
     * becomes 1, and index 2 (the last) wraps to 0. The lesson at the new index is returned.
     */
    private LessonInfo getNextLessonInfo(int mCurrentPlayIndex) {
        if (mCurrentPlayIndex < mLessonVOList.size() - 1) {

            this.mCurrentPlayIndex++;

        }else{

            this.mCurrentPlayIndex = 0;
        }

        return mLessonVOList.get(this.mCurrentPlayIndex);
    }

    @Override
    public void prepareByCourseInfoAndIndex(CourseInfo courseVO, int position) {
        // A null course or an empty or missing list returns early and leaves all earlier state
        // unchanged.
        if (courseVO == null || courseVO.getLessonVoList() == null || courseVO.getLessonVoList().isEmpty()) {
            return;
        }
        mCourseInfo = courseVO;
        mLessonVOList = courseVO.getLessonVoList();
        // Used as given, so callers must pass an index inside the list.
        mCurrentPlayIndex = position;
        checkAndUpdateStatus(mLessonVOList.get(mCurrentPlayIndex));
    }

    @Override
    public void prepareByCourseInfoAndLessonId(CourseInfo courseVO, long lid) {
        if (courseVO == null || courseVO.getLessonVoList() == null || courseVO.getLessonVoList().isEmpty()) {
            return;
        }
        mCourseInfo = courseVO;
        mLessonVOList = courseVO.getLessonVoList();

        // If no lesson has this lid, mCurrentPlayIndex keeps its earlier value and the lesson at
        // that index is prepared.
        for (int i = 0; i < mLessonVOList.size(); i++) {
            if (mLessonVOList.get(i).getLid() == lid) {
                mCurrentPlayIndex = i;
                break;
            }
        }
        checkAndUpdateStatus(mLessonVOList.get(mCurrentPlayIndex));
    }

    @Override
    public void prepareByLesson(LessonInfo lessonVO) {
        // Needs a current lesson already, so a course must have been prepared first. Choosing the
        // lesson that is already current, compared by lid, does nothing.
        if(lessonVO.getLid() == mCurrentLessonVO.getLid()){
            return;
        }
        for (LessonInfo vo : mLessonVOList) {
            // The match uses equals, and indexOf then finds that lesson's position.
            if(vo.equals(lessonVO)){
                pause();
                // Set before checkAndUpdateStatus, so a skip advances from the chosen lesson.
                mCurrentPlayIndex = mLessonVOList.indexOf(lessonVO);
                checkAndUpdateStatus(lessonVO);
                break;
            }
        }
    }

    private void checkAndUpdateStatus(LessonInfo lessonVO) {
        // A null lesson, for example from an index-based lookup, is ignored without any state
        // change.
        if (lessonVO == null ) {
            return;
        }
        // When the lesson changes, the outgoing lesson is posted under the same key stop uses,
        // before the current lesson is replaced.
        if(mCurrentLessonVO != null && mCurrentLessonVO.getLid() != lessonVO.getLid())
            EBus.getInstance().post("2f240829d30ea123", mCurrentLessonVO);
        mCurrentLessonVO = lessonVO;

        // Example: with lessons A (status 0) and B, preparing A sets the index to 0, and playNext
        // moves it to 1 and prepares B. Consecutive status-0 lessons are skipped one call deeper
        // each time, wrapping at the end of the list.
        if (lessonVO.getUpdateStatus() == 0) {
            // lesson not available yet: skip to the next one
            mCurrentPlayIndex = mLessonVOList.indexOf(lessonVO);
            // The index now points at this lesson, so playNext selects the lesson after it.
            playNext();
        } else {
            List<SegmentInfo> segmentVoList = lessonVO.getSegmentVoList();
            // A lesson with no segments still becomes current, but nothing is loaded or started
            // and no listener is told.
            if (segmentVoList != null && !segmentVoList.isEmpty()) {

                postOnItemDataLoadSucceed(lessonVO);

                proxy = Client.getProxy();
                // Only the first segment's URL is played, rewritten to the caching proxy's local
                // address.
                String proxyUrl = proxy.getProxyUrl(segmentVoList.get(0).getVideoUrl());
                mExoVideoPlayer.setDataSource(proxyUrl,null);

                start();
            }
        }
    }

    @Override
    public void start() {
        // Network codes 2, 3 and 4 block playback unless the stored flag allows it, and listeners
        // get true. Code 0 always blocks, and listeners get false. In both cases the lesson stays
        // current and loaded, so a later start can play it.
        int networkType = NetworkUtils.getNetWorkType(BaseApplication.getInstance());
        boolean isRelaxedNetworkAllowed = PrefsManager.getInstance().getBoolean("5c249179f4b71841", false);
        if ((networkType == 2 || networkType == 3 || networkType == 4)
                && !isRelaxedNetworkAllowed) {
            isNetworkInterrupted = true;
            postMobileNetworkInterrupted(true);
            return;
        } else if (networkType == 0) {
            isNetworkInterrupted = true;
            postMobileNetworkInterrupted(false);
            return;
        }
        isNetworkInterrupted = false;
        mExoVideoPlayer.start();
        // The current lesson and a title-refresh event are posted only once playback has actually
        // been started.
        EBus.getInstance().post("a8642738af93d62a", mCurrentLessonVO);
        EBus.getInstance().post("ttdy_update_play_title");

    }

    @Override
    public void pause() {
        mExoVideoPlayer.pause();
        // Posts the current lesson after pausing, even when nothing was playing.
        EBus.getInstance().post("23049c083a188faf", mCurrentLessonVO);
    }

    @Override
    public void stop() {
        mExoVideoPlayer.stop();
        EBus.getInstance().post("2f240829d30ea123", mCurrentLessonVO);
    }

    @Override
    public void release() {

        // State is reset and the listener detached before stop, so no player callbacks are relayed
        // during teardown and stop posts a null lesson.
        resetValue();
        mExoVideoPlayer.removeListener(videoPlayerListener);
        stop();
        mExoVideoPlayer.release();
    }

    private void resetValue() {
        mCurrentLessonVO = null;
        if (mLessonVOList != null) {
            mLessonVOList.clear();
        }

        // The index goes back to 0 while the course reference is kept.
        mCurrentPlayIndex = 0;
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
    public CourseInfo getCourseInfo() {
        return mCourseInfo;
    }

    @Override
    public List<LessonInfo> getLessonVoList() {
        return mLessonVOList;
    }

    @Override
    public boolean isPlaying() {
        return mExoVideoPlayer.isPlaying();
    }

    @Override
    public boolean isNetworkInterrupted() {
        return isNetworkInterrupted;
    }

    @Override
    public long getDuration() {
        return mExoVideoPlayer.getDuration();
    }

    @Override
    public void addListener(Listener listener) {
        // Null is ignored. Adding the same listener twice stores it twice.
        if (listener != null) {
            mListeners.add(new WeakReference<>(listener));
        }
    }

    public ExoVideoPlayer getVideoPlayer() {
        return mExoVideoPlayer;
    }

    private void postOnItemDataLoadSucceed(LessonInfo lessonVO) {
        for (WeakReference<Listener> reference : mListeners) {
            Listener listener = reference.get();
            if (listener != null) {
                listener.onItemDataLoadSucceed(lessonVO);
            }
        }
    }

    private void postOnPrepared() {
        for (WeakReference<Listener> reference : mListeners) {
            Listener listener = reference.get();
            if (listener != null) {
                listener.onPrepared();
            }
        }
    }

    private void postOnError() {
        for (WeakReference<Listener> reference : mListeners) {
            Listener listener = reference.get();
            if (listener != null) {
                listener.onError();
            }
        }
    }

    /**
     * 返回false拦截默认播放逻辑
     *
     * @return 是否继续默认播放逻辑
     */
    private boolean postOnCompleted() {
        // Only the first live listener is asked, and its answer decides; later listeners never
        // hear of the completion. With no live listener it returns true, so playNext runs.
        for (WeakReference<Listener> reference : mListeners) {
            Listener listener = reference.get();
            if (listener != null) {
                return listener.onCompleted();
            }
        }
        return true;
    }

    /**
     * @param isStart true 表示处于移动网络, false 表示无网络
     */
    private void postMobileNetworkInterrupted(boolean isStart) {
        // Every live listener is told, in the order the listeners were added.
        for (WeakReference<Listener> reference : mListeners) {
            Listener listener = reference.get();
            if (listener != null) {
                listener.onMobileNetworkInterrupted(isStart);
            }
        }
    }
}
