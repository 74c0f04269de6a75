/*
 * Serializable data holder for one lesson. It combines ids that link the lesson to its course,
 * chapter and product, display fields, three status flags kept as raw ints, and its list of
 * SegmentInfo items. It has plain accessors only.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课时信息
 */
public class LessonInfo implements Serializable {

    /**
     * Every id here is a primitive long, so a field the source never set reads as 0.
     */
    private long lid;
    private String title;
    private String cover;
    private long courseId;
    private long chapterId;
    private long goodsId;
    private int studyNum;
    /**
     * These three flags are raw int codes, and only the values noted beside them have a stated
     * meaning; no setter checks its range.
     */
    private int auditionType;// 1 可试听
    private int studyStatus;// 1 学过
    private int updateStatus;// 0 未更新
    /**
     * Returned exactly as stored, so it may be null, and changes made through the getter change
     * this object.
     */
    private List<SegmentInfo> segmentVoList;

    public long getLid() {
        return lid;
    }

    public void setLid(long lid) {
        this.lid = lid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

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

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public int getAuditionType() {
        return auditionType;
    }

    public void setAuditionType(int auditionType) {
        this.auditionType = auditionType;
    }

    public int getStudyStatus() {
        return studyStatus;
    }

    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public List<SegmentInfo> getSegmentVoList() {
        return segmentVoList;
    }

    public void setSegmentVoList(List<SegmentInfo> segmentVoList) {
        this.segmentVoList = segmentVoList;
    }
}
