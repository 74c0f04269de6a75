/*
 * Refresh and load-more callbacks that receive the page to load, plus a pull-refresh flag on
 * refresh.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

/**
 * 列表刷新与加载更多监听
 */
public interface OnXListViewListener {
	void onRefresh(boolean isXPullRefreshing, int page);
	void onLoadMore(int page);
}
