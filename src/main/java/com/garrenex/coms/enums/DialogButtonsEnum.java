package com.garrenex.coms.enums;

/**
 * 消息框按钮组合
 */
public enum DialogButtonsEnum {
    /**
     * 确定
     */
    Confirm,
    /**
     * 确定、取消
     */
    ConfirmCancel,
    /**
     * 自定义按钮(setButtons)
     */
    Custom
}
