/*
 * Concrete binding for cl_list_holder_view. The public constructor has mapBindings collect the
 * views into a one-slot array with the root at index 0. The private constructor stores that root
 * as holderViewV, tags the root and marks everything dirty. mDirtyFlags, used under
 * synchronized(this), is the only state: invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, because the layout has no expressions.
 */
package com.garrenex.logic.coms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.logic.coms.R;

public class ClListHolderViewBindingImpl extends ClListHolderViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is bindings[0]; the other views are found by id.
        sIncludes = null;
        // Left empty because no view but the root is mapped, which matches the count of 1 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();

    }

    /**
     * Starts with every bit set, so the binding reads as pending even before invalidateAll narrows
     * it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public ClListHolderViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ClListHolderViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            );
        // Clears the tag that mapBindings read from the root; setRootTag then stores this binding
        // there.
        this.holderViewV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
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

    /**
     * Every id is reported as set, and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked (local field count 0), so no field change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
