/*
 * Serializable pair of an image address and a title for one course list entry, with plain
 * accessors.
 */
package com.garrenex.ttschool.appcommon.beans;

import java.io.Serializable;

/**
 * 课程列表项的图文信息
 */
public class UserItemEntityVo implements Serializable {

    private String image;
    private String title;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
