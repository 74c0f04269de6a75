package com.garrenex.logic.coms.widgets.refresh.listener;

/**
 * 下拉刷新和上拉加载监听器
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
