/*
 * Maps one selectable course from a JSON array, like the sample below, to a course id, a plan id
 * and a course name.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.nets.beans.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * "data": [
 * {
 * "cid": 10,
 * "goodsPlanId": 0,
 * "title": "英才阅读-英语单词阅读与认知训练"
 * }
 */

public class CourseSelectItem extends BaseBean {

    private int cid;
    private int goodsPlanId;
    /**
     * Gson fills courseName from the title key and writes it back as title; a courseName key in
     * the JSON is not read.
     */
    @SerializedName(value = "title")
    private String courseName;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getGoodsPlanId() {
        return goodsPlanId;
    }

    public void setGoodsPlanId(int goodsPlanId) {
        this.goodsPlanId = goodsPlanId;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }
}
