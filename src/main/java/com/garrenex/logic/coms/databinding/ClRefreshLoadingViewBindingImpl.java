/*
 * Concrete binding for cl_refresh_loading_view. sViewsWithIds maps five view ids to slots 1 to 5,
 * and mapBindings fills a six-slot array with the root at 0. The private constructor hands slots 1
 * to 5 to the base fields, clears the root's tag and marks the binding dirty. mDirtyFlags, used
 * under synchronized(this), is the only state: invalidateAll sets it, hasPendingBindings tests it
 * and executeBindings clears it.
 */
package com.garrenex.logic.coms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.logic.coms.R;

public class ClRefreshLoadingViewBindingImpl extends ClRefreshLoadingViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is bindings[0]; the other views are found by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the private constructor, or the wrong
        // view lands in each field.
        sViewsWithIds.put(R.id.render_rl, 1);
        sViewsWithIds.put(R.id.render_tip_tv, 2);
        sViewsWithIds.put(R.id.no_data_rl, 3);
        sViewsWithIds.put(R.id.no_data_iv, 4);
        sViewsWithIds.put(R.id.no_data_tip_tv, 5);
    }

    /**
     * Every bit is set at start, so the binding is pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ClRefreshLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 6 is the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ClRefreshLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, gets no field; it is only used to clear its tag.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[2]
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now.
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
     * Accepts every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty mark, because there is nothing to evaluate.
            mDirtyFlags = 0;
        }
    }
}
