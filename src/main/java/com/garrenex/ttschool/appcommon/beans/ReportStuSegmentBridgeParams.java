/*
 * Holds the values passed when a segment ends. These are the course, chapter, goodsPlanId, lesson
 * and segment ids, whether it is the last segment, the lesson package version, a detail object, an
 * image string, a finish time and the callbackId. String getters return an empty string for null.
 * getDetail creates and keeps an empty ReportStuSegmentDetail when none is set, so none of these
 * getters return null.
 */
package com.garrenex.ttschool.appcommon.beans;

/**
 * 环节结束浏览器调用原生时传递的参数
 */
public class ReportStuSegmentBridgeParams {
    private String  callbackId;
    private int courseId;
    private int chapterId;
    private int goodsPlanId;
    private int lessonId;
    private int segmentId;
    private boolean isLastSegment;
    private String lessonPackageVersion;
    private ReportStuSegmentDetail detail;
    private String image;
    /**
     * A long here, while SegmentFinishInfo keeps its finish time as a String, so moving the value
     * between the two needs a conversion.
     */
    private long finishTime;


    public String getCallbackId() {
        return callbackId == null ? "" : callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getGoodsPlanId() {
        return goodsPlanId;
    }

    public void setGoodsPlanId(int goodsPlanId) {
        this.goodsPlanId = goodsPlanId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public boolean isLastSegment() {
        return isLastSegment;
    }

    public void setLastSegment(boolean lastSegment) {
        isLastSegment = lastSegment;
    }

    public String getLessonPackageVersion() {
        return lessonPackageVersion  == null ? "" : lessonPackageVersion ;
    }

    public void setLessonPackageVersion(String lessonPackageVersion) {
        this.lessonPackageVersion = lessonPackageVersion;
    }

    /**
     * Because the created detail is stored, edits made on the returned object stay in this
     * instance even when no detail was set beforehand.
     */
    public ReportStuSegmentDetail getDetail() {
        if (detail == null) detail = new ReportStuSegmentDetail();
        return detail;
    }

    public void setDetail(ReportStuSegmentDetail detail) {
        this.detail = detail;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }
}
