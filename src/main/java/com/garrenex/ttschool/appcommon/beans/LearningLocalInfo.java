/*
 * Holds one locally stored practice record: the course, chapter, lesson, segment and question it
 * belongs to, the user's answer, score and timing, and local paths for recorded audio and drawn
 * images. Each of its fields has a column of the same name and matching type in
 * LearningLocalInfoSchema, which makes key the primary key of the table these records go into.
 * Every String getter returns an empty string in place of null. Setters store what they are given,
 * null included.
 */
package com.garrenex.ttschool.appcommon.beans;

/**
 * 练习章节本地信息
 */
public class LearningLocalInfo {
    /**
     * Primary and unique column in the schema with autoincrement off, so its value comes from
     * whoever fills this object, not from the table.
     */
    private String key;
    private int chapterId;//章节Id
    private int courseId;//课程Id
    private int goodsPlanId;
    private int lessonId;//课 Id
    private int segmentId;//环节Id
    private boolean isLastSegment;//是否为最后一个环节
    private String lessonPackageVersion;
    private int questionId;//题目Id
    private String answer;//用户回答
    /**
     * Stored exactly as set; nothing here increments it, so callers supply the running repeat
     * count themselves.
     */
    private int count; //重复次数
    /**
     * No range is enforced, so zero or negative star counts are accepted and stored unchanged.
     */
    private int star; //数值就是几个星
    private int type;
    /**
     * A long here, while segmentFinishTime below is a String, and SegmentFinishInfo also keeps its
     * finish time as a String.
     */
    private long finishTime;//完成时间
    private String segmentFinishTime;//环节完成时间集合
    private boolean isLastQuestion;//是否为最后一道题目
    private String recordContent;//语音录制内容
    private String audioFilePath;//语音录制本地文件路径
    private String imageFilePath;//涂鸦图片本地文件路径
    /**
     * Kept as the raw string it was given; the getter turns null into an empty string, so callers
     * can compare it without a null check.
     */
    private String xfResult;//存储讯飞的识别结果
    private boolean isFinishLesson;//课程完成

    /**
     * An unset key reads back as an empty string even though the field itself stays null.
     */
    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public boolean isLastSegment() {
        return isLastSegment;
    }

    public void setLastSegment(boolean lastSegment) {
        isLastSegment = lastSegment;
    }

    public String getLessonPackageVersion() {
        return lessonPackageVersion == null ? "" : lessonPackageVersion;
    }

    public void setLessonPackageVersion(String lessonPackageVersion) {
        this.lessonPackageVersion = lessonPackageVersion;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public String getAnswer() {
        return answer == null ? "" : answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getSegmentFinishTime() {
        return segmentFinishTime == null ? "" : segmentFinishTime;
    }

    public void setSegmentFinishTime(String segmentFinishTime) {
        this.segmentFinishTime = segmentFinishTime;
    }

    public boolean isLastQuestion() {
        return isLastQuestion;
    }

    public void setLastQuestion(boolean lastQuestion) {
        isLastQuestion = lastQuestion;
    }

    public String getRecordContent() {
        return recordContent == null ? "" : recordContent;
    }

    public void setRecordContent(String recordContent) {
        this.recordContent = recordContent;
    }

    public String getAudioFilePath() {
        return audioFilePath == null ? "" : audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }

    public String getImageFilePath() {
        return imageFilePath == null ? "" : imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public String getXfResult() {
        return xfResult == null ? "" : xfResult;
    }

    public void setXfResult(String xfResult) {
        this.xfResult = xfResult;
    }

    public boolean isFinishLesson() {
        return isFinishLesson;
    }

    public void setFinishLesson(boolean finishLesson) {
        isFinishLesson = finishLesson;
    }
}
