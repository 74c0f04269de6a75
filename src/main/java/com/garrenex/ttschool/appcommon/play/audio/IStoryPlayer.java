/*
 * Describes a lesson-audio player driven by a course's list of lessons. A prepare method chooses
 * the current lesson. Start, pause, seek, previous and next control playback, and Listener
 * callbacks report loading, playback, errors and network blocks. The STATE constants are the
 * values the implementation keeps as its target state, and the int play mode is defined by the
 * implementation.
 */
package com.garrenex.ttschool.appcommon.play.audio;

import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;

import java.util.List;

public interface IStoryPlayer {

    // 播放状态 - 空闲
    int STATE_IDLE = 0;
    // 播放状态 - 播放
    int STATE_PLAY = 1;
    // 播放状态 - 暂停
    int STATE_PAUSE = 2;

    // 播放状态 - 准备中
    int STATE_PREPARING = 3;

    // 无界面的播放无效状态 ： 此状态表示播放已释放
    int STATE_RELEASE = 4;

    /**
     * index is a position in the course's lesson list and is used as given.
     */
    void prepareByCourseInfoAndIndex(CourseInfo courseInfo, int index);

    void prepareByCourseInfoAndLessonId(CourseInfo courseInfo, long lessonId);

    void prepareByLesson(LessonInfo lesson);

    void startPlay();

    void pausePlay();

    boolean playPrevious();

    boolean playNext();

    void seekTo(long position);

    void release();

    void addListener(IStoryPlayer.Listener listener);

    boolean isPlaying();

    boolean isPaused();

    long getCurrentPlayPosition();

    long getDuration();

    int getPlayMode();

    void setPlayMode(int type);

    /**
     * 获取当前课程列表播放到的index
     */
    int getCurrentPlayIndex();

    /**
     * 获取当前播放的课程
     */
    LessonInfo getCurrentLessonVo();

    /**
     * 获取课程列表
     */
    List<LessonInfo> getLessonVoList();

    /**
     * 获取当前的课程信息
     */
    CourseInfo getCourseInfo();

    interface Listener {

        void onPlayStart();

        void onPlayPaused();

        /**
         * StoryPlayerImpl ignores the returned value and goes on to the next lesson itself after
         * calling this.
         */
        boolean onPlayComplete();

        /**
         * @param exception:失败的信息
         */
        void onLoadError(String exception);

        /**
         * Loading start and complete are forwarded from the audio engine's own loading events.
         */
        void onAudioLoadingStart();

        void onAudioLoadingComplete();

        /**
         * Sent for each lesson the player moves to, including lessons that are then skipped as not
         * playable.
         */
        void onItemDataLoadSucceed(LessonInfo lessonInfo);

        /**
         * Sent when a prepare call targets the lesson already loaded, so listeners can rebuild
         * without the audio restarting.
         */
        void onReInitializeLayout(LessonInfo lessonInfo);

        //移动网接口
        void onMobileNetworkInterrupted(boolean interrupted);
    }
}
