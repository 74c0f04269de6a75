/*
 * Makes a LinearLayoutManager that catches any Throwable thrown while handling scroll-state
 * changes or laying out children, and logs its message instead of letting it crash the app. All
 * other behaviour, and each of the three constructors, passes straight to LinearLayoutManager.
 */
package com.garrenex.ttschool.media.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.utils.MLog;

public class SafeLinearLayoutManager extends LinearLayoutManager {
    public SafeLinearLayoutManager(Context context) {
        super(context);
    }

    public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SafeLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onScrollStateChanged(int state) {
        try {
            // If the superclass throws, the scroll-state update stops partway and only the
            // message, which may be null, is logged.
            super.onScrollStateChanged(state);
        } catch (Throwable e) {
            MLog.e("SafeLinearLayoutManager",e.getMessage());
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // A failed layout pass leaves the children as the superclass left them when it threw,
            // and the error is not rethrown.
            super.onLayoutChildren(recycler, state);
        } catch (Throwable e) {
            MLog.e("SafeLinearLayoutManager",e.getMessage());
        }
    }

}
