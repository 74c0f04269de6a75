/*
 * A pull-to-refresh header built on ClassicsHeader; the only addition is a way to push its content
 * down.
 */
package com.garrenex.ttschool.common.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.garrenex.logic.coms.widgets.refresh.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * 列表下拉刷新头部
 */
public class PtrHeaderView extends ClassicsHeader implements RefreshHeader {

    public PtrHeaderView(Context context) {
        super(context);
    }

    public PtrHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 头部内容下移（标题栏盖在列表上时）
     */
    public void setPaddingTop(int paddingTop) {
        // Only the top padding changes; the other three are read back and kept.
        setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), getPaddingBottom());
    }
}
