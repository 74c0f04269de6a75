/*
 * Wraps the inflated upgrade panel so callers can reach its close icon, four text views, progress
 * bar and progress row as typed fields. The public constructor maps the view tree into an array of
 * slots. The private constructor casts those slots into the parent's fields and then marks the
 * binding dirty. A binding pass only clears the dirty flag, because the panel has no bound
 * expression and nothing is written to the views.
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
 * Binds layout_upgrade_view: slot 0 is the root, the views with ids follow in order. There is no variable.
 */
public class LayoutUpgradeViewBindingImpl extends LayoutUpgradeViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is tied to the slot that mapBindings fills for it. The private constructor reads
        // the same slot numbers when it casts, so a change here must be made there too.
        sViewsWithIds.put(R.id.upgrade_close_iv, 1);
        sViewsWithIds.put(R.id.upgrade_content_tv, 2);
        sViewsWithIds.put(R.id.upgrade_pb, 3);
        sViewsWithIds.put(R.id.upgrade_percent_tv, 4);
        sViewsWithIds.put(R.id.upgrade_progress_info_rl, 5);
        sViewsWithIds.put(R.id.upgrade_rate_tv, 6);
        sViewsWithIds.put(R.id.upgrade_size_tv, 7);
        sViewsWithIds.put(R.id.upgrade_version_tv, 8);
    }

    public LayoutUpgradeViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is nine: slot 0 for the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LayoutUpgradeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // By this point the field initializer has already set every dirty bit. This call narrows
        // them to one bit and schedules the first pass.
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
            // Stays true from construction until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variable, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
