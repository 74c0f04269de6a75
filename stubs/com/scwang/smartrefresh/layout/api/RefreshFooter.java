/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the members the app calls,
 * handing the work to the in-house refresh layout com.garrenex.logic.coms.widgets.refresh.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A load-more footer: its view, its state changes, its finish and the no-more-data mark.
 */
public interface RefreshFooter extends com.garrenex.logic.coms.widgets.refresh.api.RefreshFooter {
}
