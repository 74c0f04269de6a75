/*
 * List that asks the adapter for a new child per item, with no recycled view, and adds all of them
 * to this LinearLayout at once. Any change or invalidation reported to the observer removes every
 * child and builds them again. Item clicks are wired per child after it is added, and the listener
 * is read when a tap happens.
 */
package com.garrenex.logic.coms.widgets.refresh;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 以LinearLayout排列适配器全部项的列表(不复用、不自身滚动), 数据变化时重建
 */
public class LinearListView extends LinearLayout {

    private ListAdapter adapter;
    private OnItemClickListener onItemClickListener;

    /**
     * Registered only on the current adapter; both callbacks rebuild all children from scratch.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }

        @Override
        public void onInvalidated() {
            setupChildren();
        }
    };

    public interface OnItemClickListener {
        void onItemClick(LinearListView parent, View view, int position, long id);
    }

    public LinearListView(Context context) {
        super(context);
    }

    public LinearListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregisters from the old adapter so its later changes no longer rebuild this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        setupChildren();
    }

    /**
     * 设置后项视图的点击替换适配器内设置的点击
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        // Rewires existing children; with a null listener their click handlers stay in place and
        // then do nothing.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            bindItemClick(getChildAt(i), i);
        }
    }

    private void setupChildren() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // A null convertView means a fresh view for every item on each rebuild.
            View child = adapter.getView(i, null, this);
            addView(child);
            bindItemClick(child, i);
        }
    }

    private void bindItemClick(View child, final int position) {
        // Without both a listener and an adapter, any click handling the adapter set on the child
        // is left alone.
        if (onItemClickListener == null || adapter == null) {
            return;
        }
        child.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is fixed when the child is built; the id is asked from the adapter
                // at tap time.
                onItemClickListener.onItemClick(LinearListView.this, v, position, adapter.getItemId(position));
            }
        });
    }
}
