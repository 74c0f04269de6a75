/*
 * RecyclerView view holder that wraps a data-binding object and carries a view type of its own,
 * plus an adapter reference used only by toString.
 */
package com.garrenex.logic.coms.presets;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder
 *
 * @param <BT> Databinding 自动生成的对象.
 */
public class BindingViewHolder<BT extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private BT mBinding;
    private RecyclerView.Adapter mAdapter;
    private int viewType = 0;

    public BindingViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Uses the binding's root as the item view; the View constructor leaves the binding null.
     */
    public BindingViewHolder(BT binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
    }

    public BT getBinding() {
        return mBinding;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public String toString() {
        // Appends the adapter's item count and the adapter when one was set, and otherwise a
        // not-set note.
        String ii = mAdapter == null ? ",not set adapter for bug" : ",item count:" + mAdapter.getItemCount() + "，" + mAdapter;
        return super.toString() + ii;
    }
}
