/*
 * One titled group of course-table entries. The getter returns the stored list itself, so it may
 * be null, and changes made to it also change this object.
 */
package com.garrenex.ttschool.appcommon.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 课程表分组（一周）
 */
public class CourseTableGroupItem implements Serializable {

    private String title;
    private List<CourseTableItem> l2LessonVoList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<CourseTableItem> getL2LessonVoList() {
        return l2LessonVoList;
    }

    public void setL2LessonVoList(List<CourseTableItem> l2LessonVoList) {
        this.l2LessonVoList = l2LessonVoList;
    }
}
