/*
 * Serializable set of ids for opening a course: course id, goods id, and either a lesson id or a
 * play index, depending on which constructor runs. The fields are public and also have getters and
 * setters.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;

public class CourseSimpleParamVO implements Serializable {
    public  long courseId;
    public  long goodId;
    public  long lessonId;
    public int playIndex;

    /**
     * Chosen when the third argument is a long: new CourseSimpleParamVO(1L, 2L, 5L) sets lessonId
     * 5 and leaves playIndex 0.
     */
    public CourseSimpleParamVO(long courseId, long goodId, long lessonId) {
        this.courseId = courseId;
        this.goodId = goodId;
        this.lessonId = lessonId;
    }

    /**
     * An int third argument picks this overload: (1L, 2L, 5) sets playIndex 5 and leaves lessonId
     * 0.
     */
    public CourseSimpleParamVO(long courseId, long goodId, int playIndex) {
        this.courseId = courseId;
        this.goodId = goodId;
        this.playIndex = playIndex;
    }

    /**
     * The no-argument form leaves every field zero until setters run.
     */
    public CourseSimpleParamVO() {
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getGoodId() {
        return goodId;
    }

    public void setGoodId(long goodId) {
        this.goodId = goodId;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }
}
