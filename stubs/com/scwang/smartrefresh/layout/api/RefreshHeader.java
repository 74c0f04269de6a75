/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served): the members the app calls,
 * handing the work to the in-house refresh layout com.garrenex.logic.coms.widgets.refresh.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * A refresh header: its view, its state changes and its finish.
 */
public interface RefreshHeader extends com.garrenex.logic.coms.widgets.refresh.api.RefreshHeader {
}
