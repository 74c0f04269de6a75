/*
 * Holds one entry of a course table: a layout style, goods, plan, lesson and chapter ids, titles,
 * the open date and week, the audit, lock and grade values, and the segment archive with its MD5
 * and a cover. Every string getter returns an empty string for null. The numeric fields keep their
 * raw values, so an unset int reads as 0.
 */
package com.garrenex.ttschool.appcommon.beans;

/**
 * 课程内容
 */

public class CourseTableItem {


    /**
     * layoutStyle : 1 1.标题 2.副标题 3.日期 4.课程封面
     * goodsId : 7
     * goodsType : 2
     * goodsPlanId : 8
     * lessonId : 200
     * lessonTitle : 周一第一课
     * lessonSubTitle : 这是副标题
     * chapterId : 150
     * openClassDate : 1559702400
     * week : 2
     * auditStatus : 0
     * lock : 0
     * grade : -1
     * segmentFile : 123.zip
     * segmengtFildMD5 : 7a8aadfe6ced5467958a913cb9212671
     * lessonCover : 13131.png
     */
    private int layoutStyle;// 视图样式
    private int goodsId;
    private int goodsType;// 商品类型,1 L2-只有迷你外教, 2 L2-完整体验课, 3 常规课
    private int goodsPlanId;
    private int lessonId;
    private String lessonTitle;
    private String lessonSubTitle;
    private int chapterId;
    /**
     * Held as a long, like the sample 1559702400 in the note above; no unit conversion happens in
     * this class.
     */
    private long openClassDate;
    private int week;
    private int auditStatus;//**审课的状态，0没有审核显示假资料；1审核中；2审核不通过；3审核通过 4.录播
    /**
     * Zero, the int default, matches neither 1 nor 2, so an item built without a lock value falls
     * outside both states.
     */
    private int lock; // 是否锁，1:解锁，2:加锁
    /**
     * Compare against -1 to find the no-rating case; 0 means either the field was never set or the
     * stored score is zero.
     */
    private int grade; // 评分，如果没有评分，则为-1
    private String segmentFile;// 分段zip文件压缩文件地址
    private String segmengtFildMD5;
    private String lessonCover;// 课程封面

    public int getLayoutStyle() {
        return layoutStyle;
    }

    public void setLayoutStyle(int layoutStyle) {
        this.layoutStyle = layoutStyle;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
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

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public String getLessonTitle() {
        // An unset title reads as an empty string, so a length check covers both the missing and
        // the empty case.
        return lessonTitle == null ? "" : lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public String getLessonSubTitle() {
        // Returned untrimmed, unlike the lesson subtitle in CourseListItem, which trims on read.
        return lessonSubTitle == null ? "" : lessonSubTitle;
    }

    public void setLessonSubTitle(String lessonSubTitle) {
        this.lessonSubTitle = lessonSubTitle;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public long getOpenClassDate() {
        return openClassDate;
    }

    public void setOpenClassDate(long openClassDate) {
        this.openClassDate = openClassDate;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getSegmentFile() {
        // Falls back to an empty string, whereas CourseListItem returns its segment file as
        // stored.
        return segmentFile == null ? "" : segmentFile;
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

    public String getLessonCover() {
        // Empty when unset, so the cover can be passed on without a null check.
        return lessonCover == null ? "" : lessonCover;
    }

    public void setLessonCover(String lessonCover) {
        this.lessonCover = lessonCover;
    }
}
