/*
 * Describes a finished segment: the course, chapter, goodsPlanId, lesson and segment ids, the
 * finish time as a string, whether the lesson is finished and the lesson package version. The two
 * String getters return an empty string in place of null, and setters store values unchanged.
 */
package com.garrenex.ttschool.appcommon.beans;

public class SegmentFinishInfo {
    private int courseId;
    private int chapterId;
    private int goodsPlanId;
    private int lessonId;
    private int segmentId;
    /**
     * A String here, while LearningLocalInfo and ReportStuSegmentBridgeParams hold finishTime as a
     * long; a null value reads back as an empty string.
     */
    private String finishTime;
    private boolean isFinishLesson;//课程完成
    private String lessonPackageVersion;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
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

    public String getFinishTime() {
        return finishTime == null ? "" : finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public boolean isFinishLesson() {
        return isFinishLesson;
    }

    public void setFinishLesson(boolean finishLesson) {
        isFinishLesson = finishLesson;
    }

    public String getLessonPackageVersion() {
        return lessonPackageVersion == null ? "" : lessonPackageVersion;
    }

    public void setLessonPackageVersion(String lessonPackageVersion) {
        this.lessonPackageVersion = lessonPackageVersion;
    }
}
