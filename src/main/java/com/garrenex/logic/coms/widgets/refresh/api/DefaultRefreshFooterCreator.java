/*
 * Factory callback that builds a footer for a given context and refresh layout.
 */
package com.garrenex.logic.coms.widgets.refresh.api;

import android.content.Context;

/**
 * 默认尾部创建器, 刷新布局未设置尾部时调用
 */
public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
