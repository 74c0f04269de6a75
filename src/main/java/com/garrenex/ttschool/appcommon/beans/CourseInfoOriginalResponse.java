/*
 * Response body carrying a CourseInfo model; when data is null, each call returns a new CourseInfo
 * that is not stored.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;
import com.garrenex.ttschool.appcommon.model.CourseInfo;

public class CourseInfoOriginalResponse extends BaseBean {

    private CourseInfo data;

    public CourseInfo getData() {
        return data == null ? new CourseInfo() : data;
    }

    public void setData(CourseInfo data) {
        this.data = data;
    }
}
