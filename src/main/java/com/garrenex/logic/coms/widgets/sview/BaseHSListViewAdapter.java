/*
 * Abstract list adapter that wires click handling onto item views. bindClickEvents walks an item
 * view and all of its descendants and gives each one a listener. On click, each listener reports
 * the adapter's single shared model and position to the OnHSListViewListener.
 */
package com.garrenex.logic.coms.widgets.sview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garrenex.libsdk.manager.HookEvent;

public abstract class BaseHSListViewAdapter<T> extends BaseAdapter {

    /**
     * Model and position are single fields shared by every listener, so a click reports whatever
     * the setters last stored, not values captured at bind time.
     */
    private T model;

    private int position;

    private OnHSListViewListener<T> onHSListViewListener;

    public void setOnHSListViewListener(OnHSListViewListener<T> onHSListViewListener) {
        this.onHSListViewListener = onHSListViewListener;
    }

    public void setModel(T model) {
        this.model = model;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    protected void bindClickEvents(View itemView) {
        if(itemView == null) {
            return;
        }
        bindViewClick(itemView);
    }

    private void bindViewClick(final View itemView){
        // Views for which HookEvent.isRegisterListener returns true keep their existing handling
        // and get no listener here.
        if (!HookEvent.isRegisterListener(itemView)) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is looked up at click time, so it can be set after the views
                    // are bound.
                    if(onHSListViewListener == null) {
                        return;
                    }
                    onHSListViewListener.onItemClick(itemView, position, model);
                }
            });
        }

        if(!(itemView instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup)itemView;
        int childCount = viewGroup.getChildCount();
        View childView;
        // Recursion reaches every descendant, so a tap on a nested child also reports the item.
        for (int i = 0; i < childCount; i++) {
            childView = viewGroup.getChildAt(i);
            bindViewClick(childView);
        }
    }
}
