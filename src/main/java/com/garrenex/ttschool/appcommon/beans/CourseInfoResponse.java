/*
 * Response body whose data is a single CourseListItem, replaced by a new, unstored empty item when
 * null.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;

public class CourseInfoResponse extends BaseBean {

    private CourseListItem data;

    public CourseListItem getData() {
        return data == null ? new CourseListItem() : data;
    }

    public void setData(CourseListItem data) {
        this.data = data;
    }
}
