/*
 * Concrete binding for the training camp list layout. It fills the header and list fields from
 * slots found by view id, and it holds no variables or observed fields, so its binding pass has no
 * view work.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrenex.ttschool.R;

public class LayoutTrainingCampListBindingImpl extends LayoutTrainingCampListBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list id takes slot 1 and the header id takes slot 2. Slot 0 is the root RelativeLayout,
     * which gives three slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.training_camp_list_xrrv, 1);
        sViewsWithIds.put(R.id.head_ttv, 2);
    }
    // views
    private @NonNull final android.widget.RelativeLayout mboundView0;


    public LayoutTrainingCampListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutTrainingCampListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is headTtv then trainingCampListXrrv, so slot 2 is passed
        // before slot 1.
        super(bindingComponent, root, 0
            , (com.garrenex.logic.coms.widgets.themes.ThemeTextView) bindings[2]
            , (com.garrenex.logic.coms.widgets.refresh.XRefreshRecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set during construction, so hasPendingBindings reports true until the first
                // executeBindings.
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
        // Nothing is bound, so the variable is discarded for every id.
        boolean variableSet = true;
            return variableSet;
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
