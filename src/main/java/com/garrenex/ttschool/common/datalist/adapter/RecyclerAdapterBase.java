/*
 * Base RecyclerView adapter that hands view creation, binding and view type choice to a
 * ViewHolderCreator, which supplies BaseViewHolder objects. Each BaseViewHolder builds its own
 * item view and is kept paired with it in a RecyclerViewHolder. That pairing lets bind, recycle,
 * attach and detach callbacks be forwarded to the BaseViewHolder. Subclasses supply the items
 * through getItem.
 */
package com.garrenex.ttschool.common.datalist.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.datalist.viewholder.ViewHolderCreator;

public abstract class RecyclerAdapterBase<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected ViewHolderCreator viewHolderCreator;

    public RecyclerAdapterBase() {
    }

    public RecyclerAdapterBase(ViewHolderCreator viewHolderCreator) {
        this.viewHolderCreator = viewHolderCreator;
    }

    public void setViewHolderCreator(ViewHolderCreator viewHolderCreator) {
        this.viewHolderCreator = viewHolderCreator;
    }

    public ViewHolderCreator getViewHolderCreator() {
        return viewHolderCreator;
    }

    public abstract T getItem(int index);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewHolderCreator != null) {
            BaseViewHolder viewHolderBaseRef = viewHolderCreator.createViewHolder(viewType);
            View view = viewHolderBaseRef.createView(parent);
            return new RecyclerViewHolder(viewHolderBaseRef, view);
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecyclerViewHolder) {
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            T item = getItem(position);
            recyclerViewHolder.viewHolderBaseRef.setItemData(position, recyclerViewHolder.itemView);
            recyclerViewHolder.viewHolderBaseRef.showData(position, item);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (viewHolderCreator != null) {
            int type = viewHolderCreator.getItemViewType(position, getItem(position));
            return type;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof RecyclerViewHolder) {
            ((RecyclerViewHolder) holder).viewHolderBaseRef.onRecycled();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof RecyclerViewHolder) {
            ((RecyclerViewHolder) holder).viewHolderBaseRef.onViewDetachedFromWindow();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof RecyclerViewHolder) {
            ((RecyclerViewHolder) holder).viewHolderBaseRef.onViewAttachedToWindow();
        }
    }

    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public final BaseViewHolder viewHolderBaseRef;

        public RecyclerViewHolder(BaseViewHolder viewHolderBaseRef, View itemView) {
            super(itemView);
            this.viewHolderBaseRef = viewHolderBaseRef;
        }
    }
}
