/*
 * Item click callback that carries only the clicked item's position.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

/**
 * 列表项点击监听
 */
public interface OnXListViewItemClickListener {
	void onItemClick(int position);
}
