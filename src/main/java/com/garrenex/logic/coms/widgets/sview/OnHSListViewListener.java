/*
 * Item click callback giving the clicked view, its position and its model.
 */
package com.garrenex.logic.coms.widgets.sview;

import android.view.View;

/**
 * 横向列表项点击监听
 */
public interface OnHSListViewListener<T> {
    void onItemClick(View view, int position, T model);
}
