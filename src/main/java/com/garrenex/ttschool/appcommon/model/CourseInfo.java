/*
 * Serializable course record holding ids, texts, counts, prices, update state, a purchase flag,
 * nested goods info and several lists. Getters return stored values as they are, except
 * getGoodsVo, which creates and keeps an empty GoodsInfo when none was set. Callers must
 * null-check the lists and the BigDecimal prices themselves.
 */
package com.garrenex.ttschool.appcommon.model;

import com.garrenex.ttschool.appcommon.beans.CouponItem;
import com.garrenex.ttschool.appcommon.beans.GiftInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 课程信息
 */

public class CourseInfo implements Serializable {
    /**
     * Course id is an int while goodsId below is a long, so passing one where the other is
     * expected needs a cast.
     */
    private int cid;
    private int courseType;
    private String title;
    private String subTitle;
    private String cover;
    private int studyNum;// 学生人数
    private int totalLesson;//课时
    private int totalChapter;//课程总章节数
    private String describe;
    private int studyWay;//学习方式
    private String smallCover;

    /**
     * Both prices are BigDecimal with no default, so either may be null, unlike
     * ConfirmOrderInfo.getPrice, which falls back to zero.
     */
    private BigDecimal originPrice;//原价
    private BigDecimal price;
    /**
     * Purchase state is held as an int; its codes are not defined in this class.
     */
    private int buyed;
    private long goodsId;
    /**
     * Primitive int, so an unset plan id reads as 0, whereas ConfirmOrderInfo keeps a nullable
     * Integer.
     */
    private int goodsPlanId;
    private long updateLessonNum;//更新至第几节课
    private String tagName;
    private int updateStatus;//更新状态（更新标签）
    /**
     * Primitive long, so an absent value reads as 0 rather than null.
     */
    private long openClassTime;//课程开课时间

    /**
     * These lists stay null until set; no getter here replaces null with an empty list.
     */
    private List<CouponItem> userCouponVoList;
    private List<GiftInfo> goodsGiftVos;
    private GoodsInfo goodsVo;

    private List<LessonInfo> lessonVoList;
    /**
     * Elements are typed Object, so readers must cast each entry; serializing the course also
     * requires every stored element to be Serializable.
     */
    private List<Object> userCollectVoList;
    private List<Object> chapterVoList;

    /**
     * Lazily creates an empty GoodsInfo and stores it, so repeated calls return the same object
     * and changes to it persist in this course.
     */
    public GoodsInfo getGoodsVo() {
        if (goodsVo == null) goodsVo = new GoodsInfo();
        return goodsVo;
    }

    public void setGoodsVo(GoodsInfo goodsVo) {
        this.goodsVo = goodsVo;
    }

    public String getSmallCover() {
        return smallCover;
    }

    public void setSmallCover(String smallCover) {
        this.smallCover = smallCover;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getCourseType() {
        return courseType;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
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

    public int getTotalChapter() {
        return totalChapter;
    }

    public void setTotalChapter(int totalChapter) {
        this.totalChapter = totalChapter;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getStudyWay() {
        return studyWay;
    }

    public void setStudyWay(int studyWay) {
        this.studyWay = studyWay;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    /**
     * May return null; check before comparing or formatting.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(BigDecimal originPrice) {
        this.originPrice = originPrice;
    }

    public int getBuyed() {
        return buyed;
    }

    public void setBuyed(int buyed) {
        this.buyed = buyed;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getUpdateLessonNum() {
        return updateLessonNum;
    }

    public void setUpdateLessonNum(long updateLessonNum) {
        this.updateLessonNum = updateLessonNum;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this course.
     */
    public List<Object> getChapterVoList() {
        return chapterVoList;
    }

    public void setChapterVoList(List<Object> chapterVoList) {
        this.chapterVoList = chapterVoList;
    }

    /**
     * May be null when no lessons were set; getUserCollectVoList behaves the same way.
     */
    public List<LessonInfo> getLessonVoList() {
        return lessonVoList;
    }

    public void setLessonVoList(List<LessonInfo> lessonVoList) {
        this.lessonVoList = lessonVoList;
    }

    public List<Object> getUserCollectVoList() {
        return userCollectVoList;
    }

    public void setUserCollectVoList(List<Object> userCollectVoList) {
        this.userCollectVoList = userCollectVoList;
    }

    public long getOpenClassTime() {
        return openClassTime;
    }

    public void setOpenClassTime(long openClassTime) {
        this.openClassTime = openClassTime;
    }

    public List<GiftInfo> getGoodsGiftVos() {
        return goodsGiftVos;
    }

    public void setGoodsGiftVos(List<GiftInfo> goodsGiftVos) {
        this.goodsGiftVos = goodsGiftVos;
    }

    /**
     * Returns null if never set, whereas the same getter on ConfirmOrderInfo returns an empty
     * list.
     */
    public List<CouponItem> getUserCouponVoList() {
        return userCouponVoList;
    }

    public void setUserCouponVoList(List<CouponItem> userCouponVoList) {
        this.userCouponVoList = userCouponVoList;
    }

    /**
     * Returns 0 when never set, because the field is a primitive int.
     */
    public int getGoodsPlanId() {
        return goodsPlanId;
    }

    public void setGoodsPlanId(int goodsPlanId) {
        this.goodsPlanId = goodsPlanId;
    }
}
