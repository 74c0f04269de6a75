/*
 * Process-wide holder of one VideoPlayerImpl, created lazily by getInstance with the application
 * context. Most methods pass straight through to that player. The manager adds an event-bus
 * subscription that pauses playback whenever an AppStateEvent reports that the app went to the
 * background. release undoes both the player and the subscription.
 */
package com.garrenex.ttschool.appcommon.play.video;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.common.eventbus.AppStateEvent;
import com.garrenex.ttschool.common.eventbus.EventCenter;
import com.google.android.exoplayer2.Player;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayManager
{
    private static volatile VideoPlayManager instance;

    private VideoPlayerImpl videoPlayer;

    private VideoPlayManager()
    {

        videoPlayer = new VideoPlayerImpl(BaseApplication.getInstance());

        // Registering in the constructor ties the subscription to this instance; release
        // unregisters the same instance.
        EventCenter.register(this);
    }

    /**
     * Delivered on the main thread, so the pause runs on the same thread as UI-driven calls.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AppStateEvent event) {
        if (event.isBackground) {
            pause();
        }
    }

    public static VideoPlayManager getInstance()
    {
        if (instance == null)
        {
            synchronized (VideoPlayManager.class)
            {
                if (instance == null)
                {
                    instance = new VideoPlayManager();
                }
            }
        }
        return instance;

    }

    /**
     * Appends another weakly held listener rather than replacing one; earlier listeners stay in
     * the player's list.
     */
    public void setListener(IVideoPlayer.Listener listener)
    {

        videoPlayer.addListener(listener);
    }

    /**
     * Reaches through the wrapped ExoVideoPlayer to its internal Player, bypassing the lesson
     * bookkeeping.
     */
    public Player getActualPlayer() {
        return videoPlayer.getVideoPlayer().getInternalPlayer();
    }

    public void prepareByCourseInfoAndIndex(CourseInfo courseVO, int position)
    {

        videoPlayer.prepareByCourseInfoAndIndex(courseVO, position);
    }

    public void prepareByCourseInfoAndLessonId(CourseInfo courseVO, long lid)
    {

        videoPlayer.prepareByCourseInfoAndLessonId(courseVO, lid);
    }

    public void prepareByLesson(LessonInfo lessonVo)
    {

        videoPlayer.prepareByLesson(lessonVo);
    }

    public int getCurrentPlayIndex()
    {

        return videoPlayer.getCurrentPlayIndex();
    }

    public List<LessonInfo> getLessonVoList()
    {

        return videoPlayer.getLessonVoList();
    }

    public LessonInfo getCurrentLessonVo()
    {

        return videoPlayer.getCurrentLessonVo();
    }


    public CourseInfo getCurrentCourseVO()
    {

        return videoPlayer.getCourseInfo();
    }

    public void pause()
    {

        videoPlayer.pause();
    }

    public void startPlay()
    {

        videoPlayer.start();
    }

    public void stop()
    {

        videoPlayer.stop();
    }

    public long getDuration()
    {

        return videoPlayer.getDuration();
    }

    public boolean isPlaying()
    {

        return videoPlayer.isPlaying();
    }

    /**
     * Always returns true, because the wrapped playNext does.
     */
    public boolean playNext()
    {

        return videoPlayer.playNext();
    }

    public boolean isNetworkInterrupt()
    {

        return videoPlayer.isNetworkInterrupted();
    }

    /**
     * Releases the player, unsubscribes and drops the singleton. The next getInstance creates a new
     * player and subscribes again.
     */
    public void release()
    {

        videoPlayer.release();
        EventCenter.unregister(this);

        if (instance != null)
        {
            instance = null;
        }
    }
}
