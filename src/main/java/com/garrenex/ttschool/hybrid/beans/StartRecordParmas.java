/*
 * Gson-mapped parameters for a recording request: the question and segment ids, the text to read,
 * the recording duration, and the names of the callbacks for results and for progress.
 */
package com.garrenex.ttschool.hybrid.beans;

import com.google.gson.annotations.SerializedName;

public class StartRecordParmas {

    /**
     * Read from either answerId or questionId in incoming JSON; Gson writes it back out under
     * answerId.
     */
    @SerializedName(value = "answerId", alternate = {"questionId"})
    private int questionId;// 题目id

    private String readContent;// 朗读内容

    private int segmentId;// 片段id

    private long recordTime;// 录音时长

    private String evaluatorResultFunction;// 评测结果回调

    private String speakingFunction;// 录音过程回调

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    /**
     * String getters return an empty string in place of null, so callers need no null checks;
     * numeric fields default to zero when absent.
     */
    public String getReadContent() {
        return readContent == null ? "" : readContent;
    }

    public void setReadContent(String readContent) {
        this.readContent = readContent;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public String getEvaluatorResultFunction() {
        return evaluatorResultFunction == null ? "" : evaluatorResultFunction;
    }

    public void setEvaluatorResultFunction(String evaluatorResultFunction) {
        this.evaluatorResultFunction = evaluatorResultFunction;
    }

    public String getSpeakingFunction() {
        return speakingFunction == null ? "" : speakingFunction;
    }

    public void setSpeakingFunction(String speakingFunction) {
        this.speakingFunction = speakingFunction;
    }
}
