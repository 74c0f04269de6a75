/*
 * Contract for a load-more footer: it supplies its view, reacts to state changes, says how long
 * its finish message stays, and accepts a no-more-data flag.
 */
package com.garrenex.logic.coms.widgets.refresh.api;

import android.view.View;

import com.garrenex.logic.coms.widgets.refresh.listener.OnStateChangedListener;

/**
 * 加载更多尾部: 随加载状态变化更新自身
 */
public interface RefreshFooter extends OnStateChangedListener {

    View getView();

    /**
     * 加载结束
     *
     * @return 结束提示停留的毫秒数
     */
    int onFinish(RefreshLayout refreshLayout, boolean success);

    /**
     * 设置是否已全部加载
     *
     * @return 是否已处理
     */
    boolean setNoMoreData(boolean noMoreData);
}
