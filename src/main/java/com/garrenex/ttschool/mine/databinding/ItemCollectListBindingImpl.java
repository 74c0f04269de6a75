/*
 * Maps an inflated item_collect_list tree onto the binding's eight fields and tracks pending
 * rebinds. Here the root LinearLayout is a public parent field, ln, so there is no private root
 * field, and the root's tag is cleared through ln. mDirtyFlags, read and written under the
 * instance lock, links invalidateAll, hasPendingBindings and executeBindings. With no variables, a
 * rebind only clears that flag.
 */
package com.garrenex.ttschool.mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.mine.R;

public class ItemCollectListBindingImpl extends ItemCollectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Child ids take slots 1 to 7. Slot 0 is the root, which has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_audition_tag, 3);
        sViewsWithIds.put(R.id.tv_state, 4);
        sViewsWithIds.put(R.id.iv_video, 5);
        sViewsWithIds.put(R.id.tv_duration, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCollectListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCollectListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is read by slot, not in table order: ivCover from 1, ivVideo from 5, ln
        // from 0, and tvTitle, the last argument, from 2. Changing the table means changing these
        // indices too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Reads ln after super has assigned it from slot 0, then clears the root's mapping tag.
        this.ln.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts all ones, and this call from the constructor sets it to 0x1,
                // the single flag. That marks the row stale before the rebind request.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locks so the long is read whole against writes from the other methods.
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
        // No observables are registered, so every id yields false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets under one lock, so an invalidateAll that happens in between is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
