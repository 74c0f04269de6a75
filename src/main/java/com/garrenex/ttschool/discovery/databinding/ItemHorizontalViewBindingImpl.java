/*
 * Concrete binding for item_horizontal_view that captures its views once and carries no data.
 * mapBindings walks the root into a nine-slot array. Slots 1 to 8 become the parent's fields, and
 * slot 0, the RelativeLayout root, is kept in mboundView0. After tagging the root, the constructor
 * calls invalidateAll. mDirtyFlags, guarded by the instance lock, then moves from 1 to 0 when
 * executeBindings runs.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * No variables or observed fields. Only the ids below are captured.
 */
@SuppressWarnings("unused")
public class ItemHorizontalViewBindingImpl extends ItemHorizontalViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 8 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Here ln is slot 1, a child, not the root. In ItemMyPlayBindingImpl the field with the
        // same name is slot 0.
        sViewsWithIds.put(R.id.ln, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.view_shadow, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_desc, 8);
    }
    /**
     * The root view. The parent class has no field for it, so it is reachable only through this
     * reference or getRoot().
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 1. Zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    public ItemHorizontalViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHorizontalViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields. Slot 3 is viewShadow, and it is passed last because the arguments
        // follow alphabetical field names.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the tag that mapBindings relied on to find the root. setRootTag then attaches
        // this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Posts a rebind rather than executing bindings inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any id and value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the pending flag without touching any view.
            mDirtyFlags = 0;
        }
    }
}
