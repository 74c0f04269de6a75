/*
 * Holds one lesson bundle: the goods, course, chapter, lesson and plan ids, the segment file with
 * its signature and version, display images, a share base URL, a bundle directory and alias, and
 * the owning user id. Most string getters return an empty string in place of null, so callers can
 * compare or join them without a null check. The exceptions are courseImage and shareBaseUrl,
 * which are returned as stored and may be null.
 */
package com.garrenex.ttschool.appcommon.beans;

public class BundleSegmentInfo {

    private int goodsId;
    private String courseName;
    private long openClassTime;
    private int week;
    private String courseImage;
    private int chapterId;
    private int courseId;
    private int lessonId;
    private int goodsPlanId;
    private String segmentFile;
    private String signature;
    private String downloadBackgroundImage;
    private String version;
    private String shareBaseUrl;

    /**
     * Both getters for the directory and alias fall back to an empty string, so an unset value
     * reads the same as an empty one.
     */
    private String bundleDir;
    private String bundleAlias;

    /**
     * Held as a long, unlike the int ids above, so values outside the int range still fit.
     */
    private long userId;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public long getOpenClassTime() {
        return openClassTime;
    }

    public void setOpenClassTime(long openClassTime) {
        this.openClassTime = openClassTime;
    }

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getCourseImage() {
        // Returned as stored, unlike downloadBackgroundImage, so this one can be null.
        return courseImage;
    }

    public void setCourseImage(String courseImage) {
        this.courseImage = courseImage;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    public int getGoodsPlanId() {
        return goodsPlanId;
    }

    public void setGoodsPlanId(int goodsPlanId) {
        this.goodsPlanId = goodsPlanId;
    }

    public String getSegmentFile() {
        // Empty string when unset, so a missing segment file and an empty name look the same to
        // callers.
        return segmentFile == null ? "" : segmentFile;
    }

    public void setSegmentFile(String segmentFile) {
        this.segmentFile = segmentFile;
    }

    public String getSignature() {
        return signature == null ? "" : signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDownloadBackgroundImage() {
        return downloadBackgroundImage == null ? "" : downloadBackgroundImage;
    }

    public void setDownloadBackgroundImage(String downloadBackgroundImage) {
        this.downloadBackgroundImage = downloadBackgroundImage;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getShareBaseUrl() {
        // No fallback here; an unset share URL comes back as null and must be checked before use.
        return shareBaseUrl;
    }

    public void setShareBaseUrl(String shareBaseUrl) {
        this.shareBaseUrl = shareBaseUrl;
    }

    public String getBundleDir() {
        // An unset directory reads as an empty string, so a length check covers both the missing
        // and the empty case.
        return bundleDir == null?"":bundleDir;
    }

    public void setBundleDir(String bundleDir) {
        this.bundleDir = bundleDir;
    }

    public String getBundleAlias() {
        return bundleAlias == null?"":bundleAlias;
    }

    public void setBundleAlias(String bundleAlias) {
        this.bundleAlias = bundleAlias;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
