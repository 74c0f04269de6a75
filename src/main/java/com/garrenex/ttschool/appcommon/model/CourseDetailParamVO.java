/*
 * Serializable pair of a course and a play index, passed as one parameter; the fields are public
 * and filled by the sole constructor.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;

public class CourseDetailParamVO implements Serializable {
    public CourseInfo courseInfo;
    public int playIndex;

    public CourseDetailParamVO(CourseInfo courseInfo, int playIndex) {
        this.courseInfo = courseInfo;
        this.playIndex = playIndex;
    }
}
