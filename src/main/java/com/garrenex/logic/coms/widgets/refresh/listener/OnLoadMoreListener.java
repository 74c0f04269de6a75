/*
 * Callback for pull-up load-more that receives the RefreshLayout that fired it.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;

/**
 * 上拉加载监听器
 */
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
