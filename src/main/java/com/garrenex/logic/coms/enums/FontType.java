package com.garrenex.logic.coms.enums;

/**
 * Describe:字库类型
 **/
public enum FontType {
    /**
     * 图标文件
     */
    icon,
    /**
     * agencyb字体
     */
    agencyb,
    /**
     * 自定义01
     */
    custom01,
    /**
     * 自定义02
     */
    custom02,
    /**
     * 自定义03
     */
    custom03,
    /**
     * 自定义04
     */
    custom04,
    /**
     * 自定义05
     */
    custom05,
    /**
     * 自定义06
     */
    custom06,
    /**
     * 自定义07
     */
    custom07


}
