/*
 * Serializable holder for one banner's cover image, jump target and background colour, filled
 * through plain setters; a field left unset reads back as null.
 */
package com.garrenex.ttschool.discovery.model;

import java.io.Serializable;

/**
 * One banner of the home feed (dataType 1); bgColor is hex digits without '#'.
 */
public class BannerInfo implements Serializable {
    private String cover;
    private String jumpUrl;
    /**
     * Stored as given; nothing here parses or checks the digits.
     */
    private String bgColor;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }
}
