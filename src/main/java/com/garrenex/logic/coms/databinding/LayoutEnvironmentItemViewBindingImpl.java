/*
 * Concrete binding for layout_environment_item_view. mapBindings fills a three-slot array with the
 * root at 0 and the views with ids text_tv and check_iv at 1 and 2. The private constructor passes
 * them to the base fields in that order, clears the root's tag and marks the binding dirty.
 * mDirtyFlags, used under synchronized(this), is the only state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it.
 */
package com.garrenex.logic.coms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.logic.coms.R;

public class LayoutEnvironmentItemViewBindingImpl extends LayoutEnvironmentItemViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is bindings[0]; the other views are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slots must match the casts in the private constructor: slot 1 is the TextView and
        // slot 2 the ImageView.
        sViewsWithIds.put(R.id.text_tv, 1);
        sViewsWithIds.put(R.id.check_iv, 2);
    }

    /**
     * All bits are set at start, so the binding is pending before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LayoutEnvironmentItemViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 3 is the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutEnvironmentItemViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            );
        // itemLl is the root, so this clears the tag mapBindings read before setRootTag stores
        // this binding.
        this.itemLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it here.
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
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so field changes never rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
