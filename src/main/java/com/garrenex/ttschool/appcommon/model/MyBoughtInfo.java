/*
 * A purchased-course record, kept as a plain Serializable bean: fields are only read and written
 * through their getters and setters, with no checks or derived values. Numbers left unset stay 0
 * and objects stay null, so readers must handle a null title, cover, orderId or courseIdList.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;
import java.util.List;

/**
 * 已购课程
 */
public class MyBoughtInfo implements Serializable {

    private long goodsId;
    private String title;
    private String cover;
    /**
     * The setter stores the caller's list itself, so changing that list later also changes what
     * getCourseIdList returns.
     */
    private List<Long> courseIdList;
    private int courseType;
    private long payTime;
    private int totalLesson;
    private String orderId;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public List<Long> getCourseIdList() {
        return courseIdList;
    }

    public void setCourseIdList(List<Long> courseIdList) {
        this.courseIdList = courseIdList;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }

    public int getTotalLesson() {
        return totalLesson;
    }

    public void setTotalLesson(int totalLesson) {
        this.totalLesson = totalLesson;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
