/*
 * Concrete binding for item_course_table: mapBindings walks the view tree once, storing the root
 * RelativeLayout at index 0 and the seven id-bearing views at the indexes in sViewsWithIds, and
 * the private constructor passes them to the abstract class in field order. No variables or
 * observed fields are held, so the remaining methods only manage a single dirty bit.
 */
package com.garrenex.ttschool.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.course.R;

public class ItemCourseTableBindingImpl extends ItemCourseTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 7 are assigned here; index 0 is reserved for the root.
        sViewsWithIds.put(R.id.course_item_ll, 1);
        sViewsWithIds.put(R.id.number_tv, 2);
        sViewsWithIds.put(R.id.source_name_tv, 3);
        sViewsWithIds.put(R.id.active_rl, 4);
        sViewsWithIds.put(R.id.course_score_arb, 5);
        sViewsWithIds.put(R.id.lock_iv, 6);
        sViewsWithIds.put(R.id.split_v, 7);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCourseTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 is the root plus seven views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCourseTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is read out of index order to match the super parameters: for example activeRl
        // takes index 4 (active_rl) and courseItemLl takes index 1 (course_item_ll).
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[1]
                , (per.wsj.library.AndRatingBar) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[7]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is cleared once mapping is done, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks one pending pass and calls requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a pass is pending; 1 is the only bit this binding sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Every id is accepted and its value discarded.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset under the same lock invalidateAll uses, so the two writes to mDirtyFlags never
            // interleave.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
