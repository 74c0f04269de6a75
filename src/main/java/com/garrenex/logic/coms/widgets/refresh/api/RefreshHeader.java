/*
 * Contract for a pull-to-refresh header: it supplies its view, reacts to state changes and returns
 * how long its finish message should stay.
 */
package com.garrenex.logic.coms.widgets.refresh.api;

import android.view.View;

import com.garrenex.logic.coms.widgets.refresh.listener.OnStateChangedListener;

/**
 * 刷新头部: 随刷新状态变化更新自身
 */
public interface RefreshHeader extends OnStateChangedListener {

    View getView();

    /**
     * 刷新结束
     *
     * @return 结束提示停留的毫秒数
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);
}
