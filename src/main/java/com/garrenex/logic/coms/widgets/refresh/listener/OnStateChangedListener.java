/*
 * Callback fired when a RefreshLayout moves between refresh states, with both the previous and the
 * new RefreshState.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

import com.garrenex.logic.coms.widgets.refresh.api.RefreshLayout;
import com.garrenex.logic.coms.widgets.refresh.constant.RefreshState;

/**
 * 刷新状态改变监听器
 */
public interface OnStateChangedListener {
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
