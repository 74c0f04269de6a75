/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the members the app calls,
 * handing the work to the in-house refresh layout com.garrenex.logic.coms.widgets.refresh.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh and load-more layout; it takes none of the in-house layout's global defaults.
 */
public class SmartRefreshLayout extends com.garrenex.logic.coms.widgets.refresh.SmartRefreshLayout implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : refreshLayout -> listener.onRefresh(this));
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        super.setOnLoadMoreListener(listener == null ? null : refreshLayout -> listener.onLoadMore(this));
        return this;
    }

    /**
     * @return the header when it is a 1.x header, else null
     */
    @Override
    public RefreshHeader getRefreshHeader() {
        com.garrenex.logic.coms.widgets.refresh.api.RefreshHeader header = super.getRefreshHeader();
        return header instanceof RefreshHeader ? (RefreshHeader) header : null;
    }
}
