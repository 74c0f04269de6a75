/*
 * Pairs the player screen's view callbacks with the presenter commands that MediaPlayerActivity
 * calls, so the screen and presenter talk only through these two interfaces.
 */
package com.garrenex.ttschool.media.activity;

import android.app.Activity;

import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.common.base.ParamDataIn;

public interface MediaPlayerActivityContract {

    /**
     * Methods the presenter calls to redraw the screen; the activity runs the play-button and
     * progress ones on the UI thread.
     */
    interface View{

        Activity getContext();

        void updatePlayButton(boolean playing);

        void updateDisplay( LessonInfo lessonInfo);

        void initProgress();

        void startProgressUpdate();

        void stopProgressUpdate();

        void showWifiDialog(boolean playMobile);

        void setPurchaseVisible(CourseInfo courseInfo);

        void updateProgress(long progress);

    }

    /**
     * Commands the screen sends on user actions, plus lifecycle hooks; the activity calls
     * attachView first and detachView on finish.
     */
    interface Presenter{

        void attachView();

        void detachView();

        void loadData(ParamDataIn paramDataIn);

        void onDestroy();

        void switchPrevious();

        void switchNext();

        void togglePlay();

        void seekTo(long progress);

        void reload();

        void setCourseInfo(CourseInfo courseInfo);

        CourseInfo getCourseInfo();

        LessonInfo getLessonInfo();

        void onResume();

        void onPause();
    }
}
