/*
 * A refresh list view that measures its list at full content height, for use inside another
 * scrolling container.
 */
package com.garrenex.logic.coms.widgets.refresh;

import android.content.Context;
import android.util.AttributeSet;

public class XRefreshNoScrollListView extends XRefreshListView {
    public XRefreshNoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold; with AT_MOST the list
        // takes the height of all its rows instead of scrolling.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
