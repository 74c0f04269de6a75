/*
 * Fluent configuration surface for a refresh layout; every setter returns the layout so calls can
 * be chained. It covers rebound timing, locking content while loading, color resources, load-more
 * behaviour, over-scroll dragging, drag rate, footer height in dp and the header instance.
 */
package com.garrenex.logic.coms.widgets.refresh.api;

/**
 * 刷新布局(下拉刷新、上拉加载)的全局配置项
 */
public interface RefreshLayout {

    RefreshLayout setReboundDuration(int duration);

    RefreshLayout setDisableContentWhenLoading(boolean disable);

    RefreshLayout setPrimaryColorsId(int... primaryColorIds);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setDragRate(float rate);

    /**
     * @param heightDp 尾部高度(dp)
     */
    RefreshLayout setFooterHeight(float heightDp);

    RefreshLayout setRefreshHeader(RefreshHeader header);
}
