/*
 * One recommended item on the home page, as a Serializable bean with only getters and setters. Two
 * separate int codes, dataType and type, classify the entry. The ids rid, courseId and goodsId sit
 * side by side, and nothing here picks which of them applies to a given entry. Display fields,
 * counts, price and purchase state match those of MyPlayInfo; unset numbers read 0 and unset
 * objects read null.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 首页推荐项
 */
public class RecommendItemInfo implements Serializable {

    /**
     * Stored apart from type below; the two codes are set independently and nothing here keeps
     * them consistent.
     */
    private int dataType;
    private int type;// 1 课程或歌单
    private long rid;// 课时id
    private long courseId;
    private long goodsId;
    private int courseType;
    private String cover;
    private String title;
    private String subTitle;
    private int studyNum;
    private int totalLesson;
    /**
     * Null until set. StringUtils.getMoneyDecimal prints it with at most two decimals, e.g. 19.50
     * as 19.5, and prints null as 0.
     */
    private BigDecimal price;
    private int buyed;
    private int auditionType;
    /**
     * A single String rather than a list; any split into several tags is left to the reader.
     */
    private String tagNames;
    /**
     * Kept as text exactly as it was set; no parsing or format check happens here.
     */
    private String date;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getCourseId() {
        return courseId;
    }

    public void setCourseId(long courseId) {
        this.courseId = courseId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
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

    public String getTagNames() {
        return tagNames;
    }

    public void setTagNames(String tagNames) {
        this.tagNames = tagNames;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
