/*
 * Links the header's image view to its typed field and tracks a single dirty bit. The constructor
 * maps two slots, passes slot 1 to the parent as the ImageView, clears the root's tag and
 * schedules a pass. That pass only resets the flag, because the layout binds no expression.
 */
package com.garrenex.ttschool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binds training_top_view: slot 0 is the root, the views with ids follow in order. There is no variable.
 */
public class TrainingTopViewBindingImpl extends TrainingTopViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The image takes slot 1. The private constructor casts bindings[1] to ImageView, so the
        // two must stay in step.
        sViewsWithIds.put(R.id.training_top_iv, 1);
    }

    public TrainingTopViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TrainingTopViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the all-bits initializer, leaving one dirty bit until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until a pass has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variable, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is reset under the same lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }

    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
