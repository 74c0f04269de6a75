/*
 * Holds the values a share needs: platform and channel names, an id, title, description, an int
 * type, logo, link and image URLs, and an extras object. Getters for String fields return "" in
 * place of null, except getInfoId, which returns the stored value and can be null.
 */
package com.garrenex.social.beans;

/**
 * 分享的资料
 **/
public class SocailShareInfo {
    private String platformName; //平台名称
    private String infoId; //分享资料的身份标识ID
    private String title; //分享的标题
    private String describe; //分享的描述
    /**
     * Defaults to 0 when never set.
     */
    private int shareType; //类型
    private String logoImage; //分享的Logo图标
    private String url; //分享时的URl
    private String imageUrl; //分享的图片url
    private String channel; //渠道
    /**
     * Typed as Object, so its content is up to the caller.
     */
    private Object extras; //模板资料
    private String shareChannel; //分享的平台渠道

    public String getPlatformName() {
        return platformName == null ? "" : platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getShareChannel() {
        return shareChannel == null ? "" : shareChannel;
    }

    public void setShareChannel(String shareChannel) {
        this.shareChannel = shareChannel;
    }

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe == null ? "" : describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getLogoImage() {
        return logoImage == null ? "" : logoImage;
    }

    public void setLogoImage(String logoImage) {
        this.logoImage = logoImage;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getChannel() {
        return channel == null ? "" : channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Returns a new Object on each call while unset. An unset extras is therefore never null, and
     * two reads return different instances, so callers cannot test for absence with null.
     */
    public Object getExtras() {
        return extras == null ? new Object() : extras;
    }

    public void setExtras(Object extras) {
        this.extras = extras;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getInfoId() {
        return infoId;
    }
}
