/*
 * One item of a play-history or section list, as a Serializable bean with plain getters and
 * setters and no logic of its own. It carries display data (title, subtitle, cover, tag, study
 * time), counts, price, purchase state, and ids that point at a goods item, its courses and a
 * lesson. Unset ints and longs read as 0 and unset objects read as null.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 播放记录、专区列表项
 */
public class MyPlayInfo implements Serializable {

    private long goodsId;
    /**
     * The setter keeps the list it is given, so later edits to that list show through the getter.
     */
    private List<Long> courseIdList;
    private int courseType;
    private String cover;
    private String title;
    private String subTitle;
    /**
     * StringUtils.getNumCount turns an int count like this into text, e.g. 25000 becomes 2.5万.
     */
    private int studyNum;
    private int totalLesson;
    /**
     * Null until set. StringUtils.getMoneyDecimal formats a BigDecimal like this one and returns 0
     * for null, e.g. 12.50 becomes 12.5.
     */
    private BigDecimal price;
    /**
     * Any value other than 1, including the default 0 of an unset field, does not carry the bought
     * mark.
     */
    private int buyed;// 1 已购买
    private int auditionType;
    private String tagName;
    private String studyTime;// 学习时间
    private long lessonId;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public int getStudyNum() {
        return studyNum;
    }

    public void setStudyNum(int studyNum) {
        this.studyNum = studyNum;
    }

    public int getTotalLesson() {
        return totalLesson;
    }

    public void setTotalLesson(int totalLesson) {
        this.totalLesson = totalLesson;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getBuyed() {
        return buyed;
    }

    public void setBuyed(int buyed) {
        this.buyed = buyed;
    }

    public int getAuditionType() {
        return auditionType;
    }

    public void setAuditionType(int auditionType) {
        this.auditionType = auditionType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getStudyTime() {
        return studyTime;
    }

    public void setStudyTime(String studyTime) {
        this.studyTime = studyTime;
    }

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
    }
}
