/*
 * One segment of a lesson, holding the media and text a player or reader needs: audio with its
 * lyric address, video, a cover, rich content and a duration. It is a Serializable bean with plain
 * accessors. Any String field may be null, so callers pick what to show from the fields that are
 * set.
 */
package com.garrenex.ttschool.appcommon.model;

import java.io.Serializable;

/**
 * 课时的环节（音频、视频）
 */
public class SegmentInfo implements Serializable {

    private long sid;
    private String audioUrl;
    private String audioLyricUrl;// 歌词地址
    private String videoUrl;
    /**
     * Stored as a bare long; the class fixes no unit, so writers and readers must agree on one.
     */
    private long playTime;// 时长
    private String cover;
    private String content;// 图文内容

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getAudioLyricUrl() {
        return audioLyricUrl;
    }

    public void setAudioLyricUrl(String audioLyricUrl) {
        this.audioLyricUrl = audioLyricUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public long getPlayTime() {
        return playTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
