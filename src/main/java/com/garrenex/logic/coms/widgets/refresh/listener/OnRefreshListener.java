/*
 * Callback for pull-down refresh that receives the RefreshLayout that fired it.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;

/**
 * 下拉刷新监听器
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
