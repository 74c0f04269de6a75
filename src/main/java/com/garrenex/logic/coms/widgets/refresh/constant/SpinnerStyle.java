package com.garrenex.logic.coms.widgets.refresh.constant;

/**
 * 头部与尾部的变换样式
 */
public enum SpinnerStyle {
    /**
     * 随内容平移
     */
    Translate
}
