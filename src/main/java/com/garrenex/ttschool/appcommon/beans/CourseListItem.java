/*
 * Describes one course entry that combines goods, coupon, plan, lesson and chapter data. JSON keys
 * follow the field names except where @SerializedName says otherwise. Getters differ in null
 * handling: several titles fall back to an empty string, and the lesson subtitle and chapter title
 * are also trimmed. goodsVo yields a new unstored GoodsInfo, and userItemEntityVo is created and
 * kept on first access. The lists, itemId, orderId, lessonCover, segmentFile and courseType are
 * returned as stored and can be null.
 */
package com.garrenex.ttschool.appcommon.beans;

import com.garrenex.logic.coms.beans.BaseItem;
import com.garrenex.ttschool.appcommon.enums.CourseType;
import com.garrenex.ttschool.appcommon.model.GoodsInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListItem extends BaseItem {

    private int goodsId;// "goodsId": 1448
    private String goodsTitle;
    /**
     * Coupons tied to these goods, returned as stored, so callers get null rather than an empty
     * list when the key is absent.
     */
    private List<CouponItem> userCouponVoList;
    private GoodsInfo goodsVo;
    private int courseId;
    private int goodsType;
    private String title;
    private String itemId;
    private String orderId;// 订单id
    private long openClassDate;
    /**
     * Gson leaves this null when the key is missing or its text names no CourseType constant.
     */
    private CourseType courseType;

    /**
     * Its getter creates and keeps an instance on first read, so callers can read from and write
     * into it without a null check.
     */
    private UserItemEntityVo userItemEntityVo;
    private String courseTitle;
    private int dataType;// 岛屿类型

    /**
     * Gson reads this value from either a grade or a star key and writes it back only under grade;
     * if both keys appear, the one later in the JSON wins.
     */
    @SerializedName(value = "grade", alternate = "star")
    private int grade;// 用户的课程评分，如果没有评分，则为-1

    private int goodsPlanId;
    private int couponId;
    private int status;// Integer 状态，1 未拼团成功，2 拼团成功，3 拼团已过期

    private long stopSellTime;
    private long openClassTime;
    private int lessonId;
    private String lessonTitle;
    private String lessonSubTitle;
    private String lessonCover;
    private int chapterId;
    private String chapterTitle;
    private int week;

    private String segmentFile;// 分段压缩包地址
    private String segmengtFildMD5;// 分段压缩包md5
    private List<GiftInfo> goodsGiftVos; // 赠品列表

    /**
     * Gson matches this by field name, so the JSON key is isHideOpenClassTime, while the setter
     * drops the is prefix.
     */
    private boolean isHideOpenClassTime;// 是否隐藏该时间
    private boolean isShowAudit;// 是否显示审核的UI

    private int auditStatus;// "auditStatus": 0, 审课的状态，0没有审核显示假资料；1审核中；2审核不通过；3审核通过 4.录播

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsTitle() {
        return goodsTitle == null ? "" : goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public long getOpenClassTime() {
        return openClassTime;
    }

    public void setOpenClassTime(long openClassTime) {
        this.openClassTime = openClassTime;
    }

    public long getStopSellTime() {
        return stopSellTime;
    }

    public void setStopSellTime(long stopSellTime) {
        this.stopSellTime = stopSellTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public GoodsInfo getGoodsVo() {
        // When unset, a fresh GoodsInfo is returned without being stored, so changes made to it
        // are lost unless one is set first.
        return goodsVo == null ? new GoodsInfo() : goodsVo;
    }

    public void setGoodsVo(GoodsInfo goodsVo) {
        this.goodsVo = goodsVo;
    }

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public List<CouponItem> getUserCouponVoList() {
        return userCouponVoList;
    }

    public void setUserCouponVoList(List<CouponItem> userCouponVoList) {
        this.userCouponVoList = userCouponVoList;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsPlanId() {
        return goodsPlanId;
    }

    public void setGoodsPlanId(int goodsPlanId) {
        this.goodsPlanId = goodsPlanId;
    }

    public String getLessonCover() {
        return lessonCover;
    }

    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonTitle() {
        return lessonTitle == null ? "" : lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getLessonSubTitle() {
        // Trims surrounding whitespace on read, so the returned value can differ from the stored
        // one; for example " Week 1 " comes back as "Week 1".
        return lessonSubTitle == null ? "" : lessonSubTitle.trim();
    }

    public void setLessonSubTitle(String lessonSubTitle) {
        this.lessonSubTitle = lessonSubTitle;
    }

    public long getOpenClassDate() {
        return openClassDate;
    }

    public void setOpenClassDate(long openClassDate) {
        this.openClassDate = openClassDate;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getChapterTitle() {
        // Trimmed the same way as the lesson subtitle, and empty when unset.
        return chapterTitle == null ? "" : chapterTitle.trim();
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public boolean isHideOpenClassTime() {
        return isHideOpenClassTime;
    }

    public void setHideOpenClassTime(boolean hideOpenClassTime) {
        isHideOpenClassTime = hideOpenClassTime;
    }

    public boolean isShowAudit() {
        return isShowAudit;
    }

    public void setShowAudit(boolean showAudit) {
        isShowAudit = showAudit;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSegmentFile() {
        // No null fallback here, so callers must handle null, while the MD5 getter below falls
        // back to an empty string.
        return segmentFile;
    }

    public void setSegmentFile(String segmentFile) {
        this.segmentFile = segmentFile;
    }

    public String getSegmengtFildMD5() {
        return segmengtFildMD5 == null ? "" : segmengtFildMD5;
    }

    public void setSegmengtFildMD5(String segmengtFildMD5) {
        this.segmengtFildMD5 = segmengtFildMD5;
    }

    public List<GiftInfo> getGoodsGiftVos() {
        return goodsGiftVos;
    }

    public void setGoodsGiftVos(List<GiftInfo> goodsGiftVos) {
        this.goodsGiftVos = goodsGiftVos;
    }

    public UserItemEntityVo getUserItemEntityVo() {
        // Creates and keeps an empty instance on first access, so later calls return the same
        // object and writes to it persist.
        if (userItemEntityVo == null) {
            userItemEntityVo = new UserItemEntityVo();
        }
        return userItemEntityVo;
    }

    public void setUserItemEntityVo(UserItemEntityVo userItemEntityVo) {
        this.userItemEntityVo = userItemEntityVo;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getCourseTitle() {
        return courseTitle == null ? "" : courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public CourseType getCourseType() {
        // Returns null when unset; check it before switching on it, since a switch on a null enum
        // throws NullPointerException.
        return courseType;
    }

    public void setCourseType(CourseType courseType) {
        this.courseType = courseType;
    }
}
