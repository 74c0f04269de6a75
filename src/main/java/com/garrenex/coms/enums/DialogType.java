package com.garrenex.coms.enums;

/**
 * 对话框类型
 */
public enum DialogType {
    /**
     * 普通对话框
     */
    normal
}
