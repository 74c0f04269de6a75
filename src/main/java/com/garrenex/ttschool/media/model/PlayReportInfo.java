/*
 * Holds five numeric ids and a status code as plain fields with getters and setters. Callers fill
 * it before sending a report.
 */
package com.garrenex.ttschool.media.model;

import java.io.Serializable;

/**
 * 播放上报参数（play/report 的请求体）
 */
public class PlayReportInfo implements Serializable {

    /**
     * All ids are primitives, so an id that is never set reads as 0 rather than null.
     */
    private long courseId;
    private long chapterId;
    private long goodsId;
    private long lessonId;
    private long segmentId;
    /**
     * 0-开始/播放   1-暂停/停止
     */
    private int status;

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getChapterId() {
        return chapterId;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }

    public long getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(long segmentId) {
        this.segmentId = segmentId;
    }

    public int getStatus() {
        return status;
    }

    /**
     * No range check is made; any int is stored as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
