/*
 * Contract for a playlist video player. A course's lesson list is loaded by index, by lesson id or
 * by lesson, and then controlled with start, pause and stop. It can also be asked for the current
 * index, the current lesson and the duration. Listeners added through addListener receive prepare,
 * error, completion, network and lesson-loaded events.
 */
package com.garrenex.ttschool.appcommon.play.video;

import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;

import java.util.List;

public interface IVideoPlayer {

    interface Listener
    {
        void onPrepared();

        void onError();

        /**
         * 返回false拦截默认播放逻辑
         *
         * @return 是否继续默认播放逻辑
         */
        boolean onCompleted();

        /**
         * @param isStart true 表示处于移动网络, false 表示无网络
         */
        void onMobileNetworkInterrupted(boolean isStart);

        void onItemDataLoadSucceed(LessonInfo lessonVO);
    }

    boolean playNext();

    void prepareByCourseInfoAndIndex(CourseInfo courseVO, int index);

    void prepareByCourseInfoAndLessonId(CourseInfo courseVO, long lessonId);

    void prepareByLesson(LessonInfo lessonVo);

    void start();

    void pause();

    void stop();

    void release();

    int getCurrentPlayIndex();

    LessonInfo getCurrentLessonVo();

    CourseInfo getCourseInfo();

    List<LessonInfo> getLessonVoList();

    boolean isPlaying();

    /**
     * Reports whether the last start attempt was refused by the network check.
     */
    boolean isNetworkInterrupted();

    long getDuration();

    void addListener(Listener listener);

}
