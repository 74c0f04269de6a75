/*
 * Distinguishes class-type courses from purchased courses; the constants carry no numeric codes.
 */
package com.garrenex.ttschool.appcommon.enums;

public enum CourseType {
    course,//班型
    buyCourse,//购买的课程
}
