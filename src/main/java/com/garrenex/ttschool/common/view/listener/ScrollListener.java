/*
 * Callback that is told the list position to scroll to.
 */
package com.garrenex.ttschool.common.view.listener;

/**
 * 列表滚动到某一位置
 */
public interface ScrollListener {
    void onScrollTo(int position);
}
