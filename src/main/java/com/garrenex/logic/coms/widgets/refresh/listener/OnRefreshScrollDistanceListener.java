package com.garrenex.logic.coms.widgets.refresh.listener;

/**
 * 刷新组件滚动监听
 */
public interface OnRefreshScrollDistanceListener {
    /**
     * @param scrollDistance 刷新布局滚动距离 px
     */
    void onRefreshScrollDistance(int scrollDistance);
}
