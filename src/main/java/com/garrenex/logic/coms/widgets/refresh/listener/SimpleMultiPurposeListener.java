/*
 * Adapter with empty header and footer movement callbacks, so a subclass overrides only the ones
 * it needs.
 */
package com.garrenex.logic.coms.widgets.refresh.listener;

import com.garrenex.logic.coms.widgets.refresh.api.RefreshFooter;
import com.garrenex.logic.coms.widgets.refresh.api.RefreshHeader;

/**
 * 头部与尾部移动监听, 按需重写
 */
public class SimpleMultiPurposeListener {

    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
    }

    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
    }
}
