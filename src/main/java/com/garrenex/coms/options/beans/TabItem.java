/*
 * Key and display name of one tab, fixed at construction; onTitleViewBuild receives it to build
 * that tab's title.
 */
package com.garrenex.coms.options.beans;

/**
 * 选项卡项
 */
public class TabItem {
    private String key;
    private String name;

    public TabItem(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
