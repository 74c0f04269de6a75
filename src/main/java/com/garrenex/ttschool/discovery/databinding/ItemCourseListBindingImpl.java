/*
 * Finds the eleven id-tagged views of item_course_list, plus its root, with one mapBindings call.
 * It then casts each slot to the type ItemCourseListBinding expects. Its rebind cycle only resets
 * a dirty flag, since there is nothing to write to the views.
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
public class ItemCourseListBindingImpl extends ItemCourseListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The size of 12 in the mapBindings call covers slots 0 to 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 11 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ln_content, 1);
        sViewsWithIds.put(R.id.iv_select, 2);
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.iv_study_state, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_audition_tag, 6);
        sViewsWithIds.put(R.id.tv_duration, 7);
        sViewsWithIds.put(R.id.tv_num, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.tv_download_state, 10);
        sViewsWithIds.put(R.id.iv_lock, 11);
    }
    /**
     * Begins at -1 with all bits set; invalidateAll replaces it with 0x1 before the constructor
     * returns.
     */
    private long mDirtyFlags = -1L;
    public ItemCourseListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCourseListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked per parameter: ivCover gets bindings[3] because iv_cover was put at 3,
        // and ln gets bindings[0], the root. The 0 argument means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // ln is the root here, so its tag is cleared through the field itself before setRootTag
        // associates the root with this binding.
        this.ln.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag changes under the object lock, and requestRebind is called outside it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change notification never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, after which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
