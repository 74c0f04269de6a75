/*
 * Presents the audio player screen. It takes the course either from the launch parameters or from
 * the course info request, then asks the shared StoryPlayerManager to prepare a lesson by index or
 * by lesson id. Preparing needs a connected player service, so when the course arrives before the
 * connection, a flag defers the prepare to the listener's onPlayerServiceConnect callback. The
 * listener registered in attachView turns player events into view updates and records the current
 * lesson, and detachView removes it from the manager. onPause and onResume only stop or restart
 * the view's progress updates.
 */
package com.garrenex.ttschool.media.activity;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.ttschool.appcommon.model.CourseDetailParamVO;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.network.RestCallBack;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.appcommon.play.audio.IStoryPlayer;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.utils.MLog;

import java.util.HashMap;
import java.util.Map;

public class MediaPlayerActivityPresenter implements MediaPlayerActivityContract.Presenter {
    private MediaPlayerActivityContract.View mView;
    private long lessonId;
    private int playIndex;
    private CourseInfo courseInfo;
    private LessonInfo lessonInfo;
    /**
     * Set when course data was ready but the player service was not yet connected; cleared once a
     * prepare call has been made from either reloadDataImpl or onPlayerServiceConnect.
     */
    private boolean needProcessServiceConnected;

    public MediaPlayerActivityPresenter(MediaPlayerActivityContract.View view) {
        mView = view;
    }

    @Override
    public void attachView() {
        // Registers the listener while connecting, so connection and playback callbacks reach this
        // presenter; onPlayerServiceConnect may arrive before or after loadData has a course.
        StoryPlayerManager.getInstance().connect(mStoryPlayerManagerListener);
    }

    @Override
    public void detachView() {
        release();
    }

    @Override
    public void loadData(ParamDataIn paramDataIn) {
        // A full course object is used directly, while a simple parameter carries only ids, so the
        // course is fetched first. Any other parameter type is ignored and nothing is prepared.
        if (paramDataIn.paramObject instanceof CourseDetailParamVO) {
            CourseDetailParamVO vo = (CourseDetailParamVO) paramDataIn.paramObject;
            // Without a course the earlier state is kept and nothing is prepared, and the failure
            // toast is not shown either.
            if (vo.courseInfo == null) {
                return;
            }
            courseInfo = vo.courseInfo;
            // lessonId is not set on this path, so it stays 0 unless an earlier simple load set it
            // and reload() was not called since; a value of 0 makes the prepare use playIndex.
            playIndex = vo.playIndex;
            reloadDataImpl();
        } else if (paramDataIn.paramObject instanceof CourseSimpleParamVO) {
            CourseSimpleParamVO vo = (CourseSimpleParamVO) paramDataIn.paramObject;
            playIndex = vo.playIndex;
            lessonId = vo.lessonId;
            getNetData(vo.courseId, vo.goodId);
        }
    }

    public void getNetData(long courseId, long goodsId) {
        HUD.showHUD(mView.getContext());
        // Both ids are sent as decimal strings, e.g. courseId 12 becomes "12".
        Map map = new HashMap(3);
        map.put("courseId", courseId + "");
        map.put("goodsId", goodsId + "");
        RestUtils.get("api/v1/course/info", map, new RestCallBack<CourseInfo>() {

            @Override
            public void onSuccess(CourseInfo courseInfo) {
                HUD.dismissHUD();
                MediaPlayerActivityPresenter.this.courseInfo = courseInfo;
                reloadDataImpl();
            }

            @Override
            public void onFailure(int code, String message) {
                HUD.dismissHUD();
                // On failure courseInfo is left as it was, so a first load with no course shows
                // the failure toast, while a later one prepares the previous course again.
                reloadDataImpl();
            }
        });
    }

    private void reloadDataImpl() {
        // A course with a null or empty lesson list counts as a load failure, because preparing
        // needs at least one lesson.
        if (courseInfo == null || courseInfo.getLessonVoList() == null || courseInfo.getLessonVoList().isEmpty()) {
            ToastUtils.show("数据加载失败");
            return;
        }
        mView.setPurchaseVisible(courseInfo);
        if (StoryPlayerManager.getInstance().isConnected()) {
            // A positive lessonId takes priority over playIndex; e.g. lessonId 0 with playIndex 2
            // prepares by index 2, while lessonId 57 prepares that lesson whatever playIndex
            // holds.
            if (lessonId <= 0) {
                StoryPlayerManager.getInstance().prepareByCourseInfoAndIndex(courseInfo, playIndex);
            } else {
                StoryPlayerManager.getInstance().prepareByCourseInfoAndLessonId(courseInfo, lessonId);
            }
            needProcessServiceConnected = false;
        } else {
            needProcessServiceConnected = true;
        }
    }

    @Override
    public void switchPrevious() {
        StoryPlayerManager.getInstance().switchPrevious();
    }

    @Override
    public void switchNext() {
        StoryPlayerManager.getInstance().switchNext();
    }

    @Override
    public void togglePlay() {
        if (StoryPlayerManager.getInstance().isPaused()) {
            StoryPlayerManager.getInstance().startPlay();
        } else {
            StoryPlayerManager.getInstance().pause();
        }
    }

    @Override
    public void seekTo(long timeMs) {
        StoryPlayerManager.getInstance().seekTo(timeMs);
    }

    @Override
    public LessonInfo getLessonInfo() {
        return lessonInfo;
    }

    @Override
    public CourseInfo getCourseInfo() {
        return courseInfo;
    }

    @Override
    public void setCourseInfo(CourseInfo courseInfo) {
        this.courseInfo = courseInfo;
    }

    @Override
    public void reload() {
        // Only clears state; nothing is fetched or prepared until loadData runs again.
        courseInfo = null;
        lessonInfo = null;
        playIndex = 0;
        lessonId = 0;
    }

    @Override
    public void onPause() {
        if (mView != null) {
            mView.stopProgressUpdate();
        }
    }

    @Override
    public void onResume() {
        // Progress updates restart only while audio is playing, so a paused player keeps its
        // progress bar still.
        if (mView != null && StoryPlayerManager.getInstance().isPlaying()) {
            mView.startProgressUpdate();
        }
    }

    @Override
    public void onDestroy() {

    }

    private StoryPlayerManager.Listener mStoryPlayerManagerListener = new StoryPlayerManager.Listener() {
        @Override
        public void onAudioLoadingStart() {

        }

        @Override
        public void onAudioLoadingComplete() {
            if (mView != null) {
                mView.initProgress();
                mView.startProgressUpdate();
            }
        }

        @Override
        public void onPlayerServiceConnect(IStoryPlayer storyPlayer) {
            MLog.e("dev", "onPlayerServiceConnect:" + needProcessServiceConnected);
            // Runs the prepare that reloadDataImpl deferred, with the same choice of lessonId over
            // playIndex.
            if (needProcessServiceConnected) {
                if (lessonId <= 0) {
                    StoryPlayerManager.getInstance().prepareByCourseInfoAndIndex(courseInfo, playIndex);
                } else {
                    StoryPlayerManager.getInstance().prepareByCourseInfoAndLessonId(courseInfo, lessonId);
                }
                needProcessServiceConnected = false;
            }
        }

        @Override
        public void onPlayerServiceDisconnect() {

        }

        @Override
        public void onPlayStart() {
            if (mView != null) {
                mView.updatePlayButton(true);
                mView.startProgressUpdate();
            }
        }

        @Override
        public void onPlayPaused() {
            if (mView != null) {
                mView.updatePlayButton(false);
            }
        }

        @Override
        public boolean onPlayComplete() {
            if (mView != null) {
                mView.stopProgressUpdate();
                mView.updatePlayButton(false);
            }
            return true;
        }

        @Override
        public void onLoadError(String error) {
            if (mView != null) {
                ToastUtils.show(error);
            }
        }

        @Override
        public void onItemDataLoadSucceed(LessonInfo lessonInfo) {
            // Null lessons are ignored, so the stored lesson and the display keep the last real
            // lesson.
            if (lessonInfo == null) {
                return;
            }
            MediaPlayerActivityPresenter.this.lessonInfo = lessonInfo;
            if (mView != null) {
                mView.updateDisplay(lessonInfo);
                // Progress is reset to 0 for the new lesson; initProgress and the update timer
                // wait for onAudioLoadingComplete.
                mView.updateProgress(0);
            }
        }

        @Override
        public void onMobileNetworkInterrupted(boolean pauseByUser) {
            if (mView != null) {
                mView.showWifiDialog(pauseByUser);
            }
        }

        @Override
        public void onReInitializeLayout(LessonInfo lessonInfo) {
            if (lessonInfo == null) {
                return;
            }
            MediaPlayerActivityPresenter.this.lessonInfo = lessonInfo;
            if (mView != null) {
                mView.updateDisplay(lessonInfo);
                mView.initProgress();
                mView.startProgressUpdate();
                // The play button state is read from the manager rather than assumed, since this
                // callback can arrive while playing or paused.
                mView.updatePlayButton(StoryPlayerManager.getInstance().isPlaying());
            }
        }
    };

    private void release() {
        // Clears the manager's listener and drops the field; the null check makes a second
        // detachView do nothing.
        if (mStoryPlayerManagerListener != null) {
            StoryPlayerManager.getInstance().setListener(null);
            mStoryPlayerManagerListener = null;
        }
    }


}
