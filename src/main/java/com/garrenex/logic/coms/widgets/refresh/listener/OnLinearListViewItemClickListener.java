/*
 * Click callback for a LinearListView item that passes the list, the clicked view, its position
 * and its row id.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

import android.view.View;

import com.garrenex.logic.coms.widgets.refresh.LinearListView;

/**
 * 点击事件的监听器。
 */
public interface OnLinearListViewItemClickListener {

    void onItemClick(LinearListView linearListView, View view, int position, long id);
}
