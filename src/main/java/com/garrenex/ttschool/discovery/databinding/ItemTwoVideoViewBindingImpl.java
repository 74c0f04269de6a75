/*
 * Connects the views of its layout to ItemTwoVideoViewBinding. mapBindings walks the inflated tree
 * once and fills a 16-slot array through the id-to-slot table below. The constructor passes
 * fifteen of those views to the base class and keeps the root, then schedules the first rebind.
 * The only mutable state is mDirtyFlags, which each method reads or writes under the instance
 * lock: invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it without
 * writing to any view.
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
public class ItemTwoVideoViewBindingImpl extends ItemTwoVideoViewBinding  {

    /**
     * Null, so mapBindings treats no child view as an included layout with a binding of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 15 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ln, 1);
        sViewsWithIds.put(R.id.rl_first, 2);
        sViewsWithIds.put(R.id.view_bg, 3);
        sViewsWithIds.put(R.id.rl_img, 4);
        sViewsWithIds.put(R.id.iv_cover, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tv_desc, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.rl_second, 9);
        sViewsWithIds.put(R.id.view_bg2, 10);
        sViewsWithIds.put(R.id.rl_img2, 11);
        sViewsWithIds.put(R.id.iv_cover2, 12);
        sViewsWithIds.put(R.id.tv_title2, 13);
        sViewsWithIds.put(R.id.tv_desc2, 14);
        sViewsWithIds.put(R.id.tv_num2, 15);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1. After
     * construction, hasPendingBindings therefore reports true until executeBindings has run.
     */
    private long mDirtyFlags = -1L;
    public ItemTwoVideoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count: the root in slot 0 plus the fifteen ids mapped above. Adding an id
        // needs a new slot and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ItemTwoVideoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observed fields. The arguments follow the base constructor's parameter order,
        // not slot order: the first, bindings[5], is the view registered under R.id.iv_cover, and
        // the second, bindings[12], is iv_cover2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // Sets the dirty bit and requests a rebind, so the binding starts out pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released, so scheduling does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
}
