package com.garrenex.coms.beans;

/**
 * Description : 基础对话框通用样式
 * use for base dialog build
 */
public class BaseDialogRes {
    public int buttonTextColor=0;//按钮文字颜色
    /**
     * Fields without an initializer also start at 0.
     */
    public int dialogbackground;//对话框的背景色
    public int buttonbackground;//按钮的背景色
    public int animation;//动画
    public int splitlinebackground=0;//横竖分隔线的颜色背景
    public int closebuttonbackground=0;//关闭按钮的图标
}
