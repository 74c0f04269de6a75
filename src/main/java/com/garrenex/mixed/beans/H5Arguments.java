/*
 * Carries the settings for opening a web page: its address, title bar texts and visibility, bridge
 * key, cookie, screen orientation, loading and progress display, and extra entries held as a
 * MapEntryItem array. Most setters return this, so calls chain, as in new
 * H5Arguments().setUrl(u).setTitle(t). setLeftTitle and setRightTitle return void and end a chain.
 * String getters return "" for a null field without changing it, so callers need no null checks.
 */
package com.garrenex.mixed.beans;

import com.garrenex.libsdk.beans.MapEntryItem;

public class H5Arguments {
    private String url;// 链接
    private boolean isHideTitle; // 是否隐藏头部
    private String title;// 标题
    private String leftTitle;// 标题
    private String rightTitle;// 标题
    private boolean isHideStable;// 头部是否可浮动的
    private String bridgeKey;// 使用哪种环境的桥接实例
    private String cookie;// native 传递过来的token
    /**
     * A single string whose field note shows entries separated by |, in forms like $_name.$_age,
     * .className and #idName. Nothing in this class parses it.
     */
    private String tagsIdsOrClassNames;//tagsIdsOrClassNames|$_name.$_age|.classNam|#idName
    private boolean isTransparentTitle;// 是否需要透明化处理,也就是文件下视频播放，类似于如此操作了
    private boolean isX5;// 是否是使用X5

    private String screenOrientation;// 横竖屏幕 ，默认是竖屏 portrait,hor

    /**
     * Only this flag and isAutoPlayAudioVideo start true, so a fresh instance has hardware
     * acceleration and autoplay enabled. Every other boolean starts false.
     */
    private boolean enableHardwareAcceleration = true; // 默认开启硬件加速

    private boolean isAutoPlayAudioVideo = true;// 是否允许自动播放音频视频

    private MapEntryItem<?>[] arguments;// 请求头部参数

    private boolean isRequestHtml;// 是否直接请求html，不需要解析

    private String progressType;// 进度样式

    private String loadingText;// loading 文字



    public boolean isX5() {
        return isX5;
    }

    public H5Arguments setX5(boolean x5) {
        isX5 = x5;
        return this;
    }

    public boolean isEnableHardwareAcceleration() {
        return enableHardwareAcceleration;
    }

    public H5Arguments setEnableHardwareAcceleration(boolean enableHardwareAcceleration) {
        this.enableHardwareAcceleration = enableHardwareAcceleration;
        return this;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public H5Arguments setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getBridgeKey() {
        return bridgeKey == null ? "" : bridgeKey;
    }

    public H5Arguments setBridgeKey(String bridgeKey) {
        this.bridgeKey = bridgeKey;
        return this;
    }

    public boolean isHideTitle() {
        return isHideTitle;
    }

    public H5Arguments setHideTitle(boolean hideTitle) {
        isHideTitle = hideTitle;
        return this;
    }

    public boolean isTransparentTitle() {
        return isTransparentTitle;
    }

    public H5Arguments setTransparentTitle(boolean transparentTitle) {
        isTransparentTitle = transparentTitle;
        return this;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public H5Arguments setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getLeftTitle() {
        return leftTitle == null ? "" : leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public String getRightTitle() {
        return rightTitle == null ? "" : rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }

    public boolean isHideStable() {
        return isHideStable;
    }

    public H5Arguments setHideStable(boolean hideStable) {
        isHideStable = hideStable;
        return this;
    }

    /**
     * An unset orientation reads as "". This class stores no default orientation value of its own.
     */
    public String getScreenOrientation() {
        return screenOrientation == null ? "" : screenOrientation;
    }

    public H5Arguments setScreenOrientation(String screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public boolean isAutoPlayAudioVideo() {
        return isAutoPlayAudioVideo;
    }

    public H5Arguments setAutoPlayAudioVideo(boolean autoPlayAudioVideo) {
        isAutoPlayAudioVideo = autoPlayAudioVideo;
        return this;
    }

    public String getCookie() {
        return cookie == null ? "" : cookie;
    }

    public H5Arguments setCookie(String cookie) {
        this.cookie = cookie;
        return this;
    }

    public String getTagsIdsOrClassNames() {
        return tagsIdsOrClassNames == null ? "" : tagsIdsOrClassNames;
    }

    public H5Arguments setTagsIdsOrClassNames(String tagsIdsOrClassNames) {
        this.tagsIdsOrClassNames = tagsIdsOrClassNames;
        return this;
    }

    public boolean isRequestHtml() {
        return isRequestHtml;
    }

    public H5Arguments setRequestHtml(boolean requestHtml) {
        isRequestHtml = requestHtml;
        return this;
    }

    public MapEntryItem<?>[] getArguments() {
        // Unlike the string getters, a null array is replaced by a new empty array that is stored
        // in the field. Later calls then return that same array until setArguments runs again.
        if (this.arguments == null) {
            this.arguments = new MapEntryItem[0];
        }
        return arguments;
    }

    /**
     * Varargs: setArguments() stores an empty array and setArguments(a, b) stores a two-element
     * array. An explicit null array is stored as null, which getArguments then turns into an empty
     * array.
     */
    public H5Arguments setArguments(MapEntryItem<?>... arguments) {
        this.arguments = arguments;
        return this;
    }

    public String getProgressType() {
        return progressType == null ? "" : progressType;
    }

    public H5Arguments setProgressType(String progressType) {
        this.progressType = progressType;
        return this;
    }

    public String getLoadingText() {
        return loadingText == null ? "" : loadingText;
    }

    public H5Arguments setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        return this;
    }
}
