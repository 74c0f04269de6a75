/*
 * Adapter that serves items by position from a List, while view creation and binding stay in the
 * base class's ViewHolderCreator.
 */
package com.garrenex.ttschool.common.datalist.adapter;

import com.garrenex.ttschool.common.datalist.viewholder.ViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerDataListAdapter<T> extends RecyclerAdapterBase<T> {
    /**
     * Starts empty; setItems stores the caller's list itself, so later changes to it show up after
     * a notify call.
     */
    protected List<T> items = new ArrayList();

    public RecyclerDataListAdapter() {
        super(null);
    }

    public RecyclerDataListAdapter(ViewHolderCreator viewHolderCreator) {
        super(viewHolderCreator);
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list yields a count of 0, and getItem then returns null.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int i) {
        // The id is the position.
        return i;
    }


    @Override
    public T getItem(int index) {
        return items != null ? items.get(index) : null;
    }

    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
