/*
 * Turns audio and video play-state events from the EBus into play reports sent through
 * CommonService. Once initialize registers the singleton, each start event reports status 0 and
 * each pause or stop event reports status 1. Every report is tagged with the lesson's course,
 * chapter, lesson and first segment, plus the goods id from the player manager that matches the
 * media type. A successful status 1 report posts a further EBus event, and recycle removes the
 * registration.
 */
package com.garrenex.ttschool.media.service;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.ebus.SubscribeEBus;
import com.garrenex.nets.beans.BaseBean;
import com.garrenex.nets.enums.DataType;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschool.appcommon.apis.service.CommonService;
import com.garrenex.ttschool.appcommon.model.CourseInfo;
import com.garrenex.ttschool.appcommon.model.LessonInfo;
import com.garrenex.ttschool.appcommon.play.audio.StoryPlayerManager;
import com.garrenex.ttschool.appcommon.play.video.VideoPlayManager;
import com.garrenex.ttschool.media.model.PlayReportInfo;

/**
 * 播放动作服务类
 */
public class PlayActionService {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    private volatile static PlayActionService sInstance = null;

    private final int TYPE_MEDIA = 1;//音频
    private final int TYPE_VIDEO = 2;//视频
    private CommonService commonService = new CommonService();

    public static PlayActionService getInstance() {
        if (sInstance == null) {
            synchronized (PlayActionService.class) {
                if (sInstance == null) {
                    sInstance = new PlayActionService();
                }
            }
        }

        return sInstance;
    }

    private PlayActionService() {
    }

    /**
     * The handlers receive nothing until this registers the instance with the EBus.
     */
    public void initialize() {
        EBus.getInstance().registered(this);
    }

    public void recycle() {
        EBus.getInstance().unregister(this);
    }

    /**
     * 开始播放音频
     */
    @SubscribeEBus(receiveKey = "6d44a7e919decce9")
    public void onEventStartPlay(LessonInfo lessonInfo) {
        uploadPlayInfo(lessonInfo, 0, TYPE_MEDIA);
    }

    /**
     * 音频的暂停播放处理
     */
    @SubscribeEBus(receiveKey = "94c4753b8c72b9aa")
    public void onEventPausePlay(LessonInfo lessonInfo) {
        // Pause and stop both send status 1, so their reports are identical, and only the media
        // type separates them from the video handlers.
        uploadPlayInfo(lessonInfo, 1, TYPE_MEDIA);
    }

    /**
     * 停止播放音频
     */
    @SubscribeEBus(receiveKey = "8ba40799d2cba562")
    public void onEventStopPlay(LessonInfo lessonInfo) {
        uploadPlayInfo(lessonInfo, 1, TYPE_MEDIA);
    }


    /**
     * 开始播放视频
     */
    @SubscribeEBus(receiveKey = "a8642738af93d62a")
    public void onEventVideoStartPlay(LessonInfo lessonInfo) {
        uploadPlayInfo(lessonInfo, 0, TYPE_VIDEO);
    }

    /**
     * 暂停播放视频
     */
    @SubscribeEBus(receiveKey = "23049c083a188faf")
    public void onEventVideoPause(LessonInfo lessonInfo) {
        uploadPlayInfo(lessonInfo, 1, TYPE_VIDEO);
    }

    /**
     * 视频停止播放
     */
    @SubscribeEBus(receiveKey = "2f240829d30ea123")
    public void onEventVideoStopPlay(LessonInfo lessonInfo) {
        uploadPlayInfo(lessonInfo, 1, TYPE_VIDEO);
    }

    /**
     * 上报播放数据
     *
     * @param playType   0-开始/播放   1-暂停/停止
     */
    private void uploadPlayInfo(LessonInfo lessonInfo, int playType, int type) {
        // A null lesson sends no report at all.
        if (lessonInfo == null) {
            return;
        }
        PlayReportInfo playReport = new PlayReportInfo();
        playReport.setChapterId(lessonInfo.getChapterId());
        playReport.setCourseId(lessonInfo.getCourseId());

        CourseInfo courseInfo = null;
        // Any type other than TYPE_MEDIA reads the course from the video manager.
        if (type == TYPE_MEDIA) {
            //音频
            courseInfo = StoryPlayerManager.getInstance().getCurrentCourseVO();
        } else {
            //视频
            courseInfo = VideoPlayManager.getInstance().getCurrentCourseVO();
        }

        // With no current course the goods id stays unset, and the report is still sent.
        if (courseInfo != null) {
            playReport.setGoodsId(courseInfo.getGoodsId());
        }
        playReport.setLessonId(lessonInfo.getLid());
        // The segment id comes from the first entry of the lesson's segment list.
        playReport.setSegmentId(lessonInfo.getSegmentVoList().get(0).getSid());
        playReport.setStatus(playType);
        commonService.playReport(playReport, new OnSuccessfulListener<BaseBean>() {
            @Override
            public void onSuccessful(BaseBean response, DataType dataType, Object... customValue) {
                // Only successful pause or stop reports post the follow-up event, and start
                // reports post nothing.
                if (playType == 1) {
                    EBus.getInstance().post("2e345998077721bf");
                }

            }
        });
    }
}
