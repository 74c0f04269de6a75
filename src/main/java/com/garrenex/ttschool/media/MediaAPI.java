package com.garrenex.ttschool.media;

/**
 * 媒体模块API接口
 */
public class MediaAPI {


    /**
     * 课程详情
     */
    public static final String CourseInfo = "api/v1/course/info";
}
