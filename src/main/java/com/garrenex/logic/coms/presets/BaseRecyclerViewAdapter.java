/*
 * Abstract adapter base that only adds a settable drawing-finished listener, kept in a protected
 * field for subclasses to call.
 */
package com.garrenex.logic.coms.presets;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.logic.coms.widgets.refresh.listener.OnAdapterDrawingFinishedListener;

public abstract class BaseRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected OnAdapterDrawingFinishedListener onAdapterDrawingFinishedListener;

    public void setOnAdapterDrawingFinishedListener(OnAdapterDrawingFinishedListener onAdapterDrawingFinishedListener) {
        this.onAdapterDrawingFinishedListener = onAdapterDrawingFinishedListener;
    }
}
