/*
 * Global setup hook that receives each refresh layout with its context. It also carries the
 * refresh and load-more callbacks through the interface it extends.
 */
package com.garrenex.logic.coms.widgets.refresh.api;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garrenex.logic.coms.widgets.refresh.listener.OnRefreshLoadMoreListener;

/**
 * 默认全局初始化器, 每个刷新布局创建时调用initialize
 */
public interface DefaultRefreshInitializer extends OnRefreshLoadMoreListener {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
