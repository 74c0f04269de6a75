/*
 * Plain ListView subclass with a single constructor that takes attributes, so it is created from
 * XML layouts.
 */
package com.garrenex.logic.coms.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 列表控件(ListView), 供不自身滚动的子类按内容测量
 */
public class XRefreshListView extends ListView {
    public XRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
