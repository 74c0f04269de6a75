/*
 * Plain holder of list adapter settings: the item layout id, the data-binding variable id, and
 * header and footer layout ids, each with a placeholder height. Every field starts at 0, and each
 * setter stores its value without any check.
 */
package com.garrenex.logic.coms.beans;

/**
 * 列表适配器入口参数: 项布局、绑定变量以及头部和尾部视图
 */
public class AdapterEntry {
    //项布局ID
    private int layoutItemId;
    //绑定变量ID
    private int variableId;
    //头部布局ID(为0时按topViewHeight占位)
    private int topLayoutId;
    /**
     * Paired with topLayoutId. It is stored as given, with no unit conversion or range check.
     */
    private int topViewHeight;
    //尾部布局ID(为0时按bottomViewHeight占位)
    private int bottomLayoutId;
    /**
     * Paired with bottomLayoutId the same way, and also stored unchecked.
     */
    private int bottomViewHeight;

    public int getLayoutItemId() {
        return layoutItemId;
    }

    public void setLayoutItemId(int layoutItemId) {
        this.layoutItemId = layoutItemId;
    }

    public int getVariableId() {
        return variableId;
    }

    public void setVariableId(int variableId) {
        this.variableId = variableId;
    }

    public int getTopLayoutId() {
        return topLayoutId;
    }

    public void setTopLayoutId(int topLayoutId) {
        this.topLayoutId = topLayoutId;
    }

    public int getTopViewHeight() {
        return topViewHeight;
    }

    public void setTopViewHeight(int topViewHeight) {
        this.topViewHeight = topViewHeight;
    }

    public int getBottomLayoutId() {
        return bottomLayoutId;
    }

    public void setBottomLayoutId(int bottomLayoutId) {
        this.bottomLayoutId = bottomLayoutId;
    }

    public int getBottomViewHeight() {
        return bottomViewHeight;
    }

    public void setBottomViewHeight(int bottomViewHeight) {
        this.bottomViewHeight = bottomViewHeight;
    }
}
