/*
 * Connects the play-list layout's views to a binding object and tracks whether a rebind is
 * pending. The public constructor has mapBindings fill a five-slot array from the inflated tree.
 * That array holds the root plus the four ids in the table below. The private constructor then
 * casts each slot and hands the views to the parent class. A single dirty flag is read and written
 * under the instance lock: invalidateAll sets it and executeBindings clears it without writing
 * anything to the views.
 */
package com.garrenex.ttschool.media.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.ttschool.media.R;

public class ActivityMediaPlayListBindingImpl extends ActivityMediaPlayListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each view with an id takes the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number given to each id is the index the private constructor reads back. Changing
        // one side without the other casts the wrong view.
        sViewsWithIds.put(R.id.iv_mode, 1);
        sViewsWithIds.put(R.id.tv_mode, 2);
        sViewsWithIds.put(R.id.rv_play_list, 3);
        sViewsWithIds.put(R.id.tv_close, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ActivityMediaPlayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMediaPlayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the parameters super expects, so the slots are passed as 1,
        // 3, 4, then 2, not in slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root so it can be looked up from that view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it. This also replaces the all-ones starting value right after
                // construction.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the pending state; no view is updated here.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
