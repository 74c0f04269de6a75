/*
 * Single-method callback receiving the string carried by a tapped span.
 */
package com.garrenex.logic.coms.widgets.icons;

/**
 * 图标文字中可点击片段的点击监听, value为片段携带的值
 */
public interface OnIconViewClickListener {
    void onIconViewClick(String value);
}
