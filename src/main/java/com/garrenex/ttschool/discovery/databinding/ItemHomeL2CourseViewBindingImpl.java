/*
 * Concrete binding for item_home_l2_course_view that finds its views once and then does no data
 * work. The constructor runs mapBindings over the root to fill an eight-slot array, casts the
 * slots into the parent's fields, tags the root and calls invalidateAll. The only mutable state is
 * mDirtyFlags. invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it,
 * each under the instance lock.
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
public class ItemHomeL2CourseViewBindingImpl extends ItemHomeL2CourseViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 7 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Keys are view ids and values are array slots. For example, course_info_tv maps to 4, and
        // the constructor reads bindings[4] as courseInfoTv.
        sViewsWithIds.put(R.id.course_image_riv, 1);
        sViewsWithIds.put(R.id.course_title_tv, 2);
        sViewsWithIds.put(R.id.discount_tv, 3);
        sViewsWithIds.put(R.id.course_info_tv, 4);
        sViewsWithIds.put(R.id.now_price_tv, 5);
        sViewsWithIds.put(R.id.original_price_tv, 6);
        sViewsWithIds.put(R.id.now_buy_btn, 7);
    }
    /**
     * Any nonzero value means a rebind is pending. The initial -1 is replaced with 1 by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    public ItemHomeL2CourseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the slot count: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHomeL2CourseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. The arguments follow the alphabetical
        // parameter order, so the slot numbers jump: slot 4 feeds courseInfoTv and slot 2 feeds
        // courseTitleTv.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the root's layout tag, which mapBindings used to recognise the layout. setRootTag
        // then stores this binding on the root so it can be looked up from the view.
        this.contianerRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it now.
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
        // No variable is stored. The id and value are ignored, and true is returned for any of
        // them.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notice ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag. No view is written, so a rebind leaves the captured
            // views as they are.
            mDirtyFlags = 0;
        }
    }
}
