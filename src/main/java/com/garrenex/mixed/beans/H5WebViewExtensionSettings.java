/*
 * Holds extra web view settings sent from the front end. These are a tags, ids or class names
 * string and two flags: one allows audio and video to autoplay, the other requests the HTML before
 * the web view loads it. Both flags start false. getTagsIdsOrClassNames returns "" when the string
 * is unset.
 */
package com.garrenex.mixed.beans;

/**
 * 前端传输过去来的一些扩展参数
 *
 */
public class H5WebViewExtensionSettings {
    private String tagsIdsOrClassNames;
    private boolean isAutoPlayAudioVideo; // 是否允许自  动播放
    private boolean isRequestHtml;// 是否直接请求html,然后在使用webview 进行加载
    public boolean isAutoPlayAudioVideo() {
        return isAutoPlayAudioVideo;
    }

    public void setAutoPlayAudioVideo(boolean autoPlayAudioVideo) {
        isAutoPlayAudioVideo = autoPlayAudioVideo;
    }

    public String getTagsIdsOrClassNames() {
        return tagsIdsOrClassNames == null ? "" : tagsIdsOrClassNames;
    }

    public void setTagsIdsOrClassNames(String tagsIdsOrClassNames) {
        this.tagsIdsOrClassNames = tagsIdsOrClassNames;
    }

    public boolean isRequestHtml() {
        return isRequestHtml;
    }

    public void setRequestHtml(boolean requestHtml) {
        isRequestHtml = requestHtml;
    }
}
