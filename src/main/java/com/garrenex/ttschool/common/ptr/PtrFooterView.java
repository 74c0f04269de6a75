/*
 * A pull-up load-more footer that is a ClassicsFooter unchanged; the two-argument constructor lets
 * it be declared in layout XML.
 */
package com.garrenex.ttschool.common.ptr;

import android.content.Context;
import android.util.AttributeSet;

import com.garrenex.logic.coms.widgets.refresh.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * 列表上拉加载尾部
 */
public class PtrFooterView extends ClassicsFooter implements RefreshFooter {

    public PtrFooterView(Context context) {
        super(context);
    }

    public PtrFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
