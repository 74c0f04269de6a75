/*
 * Holds the relative request path of the course selection list endpoint.
 */
package com.garrenex.ttschool.course.api;

public interface CourseAPI {

    // 选择课的列表
    String courseSelectList = "/api/v1/schedule/courseList";

}
