/*
 * Two kinds of exposure statistics: screen-level and entry-level.
 */
package com.garrenex.logic.coms.enums;

public enum ExposureStatisticalType {
    /**
     * 屏幕曝光统计
     */
    screen,
    /**
     * 入口曝光统计
     */
    entries
}
