/*
 * Tells the click callbacks which built-in button was pressed.
 */
package com.garrenex.coms.enums;

/**
 * 消息框被点击的按钮
 */
public enum MsgBoxClickButtonEnum {
    Confirm,
    Cancel
}
