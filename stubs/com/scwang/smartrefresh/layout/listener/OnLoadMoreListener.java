/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the members the app calls,
 * handing the work to the in-house refresh layout com.garrenex.logic.coms.widgets.refresh.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
