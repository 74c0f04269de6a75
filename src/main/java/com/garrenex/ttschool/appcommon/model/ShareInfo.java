/*
 * Holds share content as strings: type, platform name, image, link, description and title. Every
 * getter turns null into an empty string, while the setters store values unchanged, null included.
 */
package com.garrenex.ttschool.appcommon.model;

/**
 * This class does not implement Serializable, unlike the model classes beside it, so it cannot go
 * where Serializable is required.
 */
public class ShareInfo {

    /**
     * type and platformName are plain strings; nothing here ties them to the ShareType or
     * SharePlatforms constants.
     */
    private String type;
    private String platformName;
    private String image;
    private String url;
    private String describe;
    private String title;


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

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image == null ? "" : image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPlatformName() {
        return platformName == null ? "" : platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
