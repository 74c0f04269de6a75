package com.garrenex.mixed.enums;

/**
 * h5 渲染状态
 */
public enum WebProgressType {

    /**
     * 加载符
     */
    loading,

    /**
     *百分比
     */
    progress;


    /**
     * 获取 WebProgressType 序号类型
     *
     * @param current
     * @return
     */
    public static final WebProgressType getWebProgressType(String current) {
        // The name match is case-sensitive. "Progress" or a null value returns null rather than a
        // default.
        for (WebProgressType type : values()) {
            if (type.name().equals(current))
                return type;
        }
        return null;
    }
}
