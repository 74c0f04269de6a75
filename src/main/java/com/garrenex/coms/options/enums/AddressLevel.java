package com.garrenex.coms.options.enums;

/**
 * 地址选择级别
 */
public enum AddressLevel {
    /**
     * 省
     */
    province,
    /**
     * 省市
     */
    provinceCity,
    /**
     * 省市区
     */
    provinceCityRegion
}
