/*
 * Wraps a CourseListItem response; getData creates and keeps an empty item when none was set, so
 * it never returns null.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

public class LessonInfoResponse extends BaseBean {
    private CourseListItem data;

    public CourseListItem getData() {
        if (data == null) data = new CourseListItem();
        return data;
    }

    public void setData(CourseListItem data) {
        this.data = data;
    }
}
