/*
 * Observable base for list rows. viewType defaults to 0, and setViewType notifies no observers.
 */
package com.garrenex.logic.coms.beans;

import androidx.databinding.BaseObservable;

/**
 * 列表项基类, viewType区分头部、尾部与数据项
 */
public class BaseItem extends BaseObservable {

    private int viewType;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
