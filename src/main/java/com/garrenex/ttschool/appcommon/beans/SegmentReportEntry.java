/*
 * Describes one answer to report for a segment: its answer id, cache key, content, file path and
 * file name, an evaluating result string and the segment id. Every String getter except getPath
 * returns an empty string in place of null.
 */
package com.garrenex.ttschool.appcommon.beans;

public class SegmentReportEntry {
    private int answerId;//答案ID
    private String cacheKey;
    private String content; //答案
    private String path;//路径
    private String evaluatingResult;//evaluating结果
    private int segmentId;
    private String fileName;

    public String getCacheKey() {
        return cacheKey == null ? "" : cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public int getAnswerId() {
        return answerId;
    }

    public void setAnswerId(int answerId) {
        this.answerId = answerId;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Returns the stored value as is, so it is null when no path was set; check it before using it
     * as a file path.
     */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getEvaluatingResult() {
        return evaluatingResult == null ? "" : evaluatingResult;
    }

    public void setEvaluatingResult(String evaluatingResult) {
        this.evaluatingResult = evaluatingResult;
    }

    public int getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(int segmentId) {
        this.segmentId = segmentId;
    }

    public String getFileName() {
        return fileName == null ? "" : fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
