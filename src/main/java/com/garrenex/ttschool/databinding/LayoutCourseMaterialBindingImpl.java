/*
 * Implements the course material binding by showing either the material list or the no-data layout
 * according to the model's hasCourseList flag. setModel and the model's change callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings snapshots the bits and, if any is set,
 * recomputes both visibilities together, so exactly one of the two views is visible after each
 * pass.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCourseMaterialBindingImpl extends LayoutCourseMaterialBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Bits: 0x1 new model, 0x2 hasCourseList changed, 0x4 full refresh from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public LayoutCourseMaterialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root FrameLayout, 1 the list and 2 the no-data layout; with no id
        // map, views are found only through their layout tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCourseMaterialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.courseMaterialRv.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noDataRl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Only variable id 7 is accepted; any other id returns false and changes nothing.
        if (7 == variableId) {
            setModel((com.garrenex.ttschool.model.AddressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.garrenex.ttschool.model.AddressModel Model) {
        // Registers the model as observed local field 0 so its property notifications reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.garrenex.ttschool.model.AddressModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (whole model) and field id 5 (hasCourseList) set different bits, but both fall
     * inside the 0x7 mask, so either one recomputes both visibilities; other ids return false.
     */
    private boolean onChangeModel(com.garrenex.ttschool.model.AddressModel ModelHasCourseList, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        // model.hasCourseList changed
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock so changes made during the pass schedule
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrenex.ttschool.model.AddressModel model = mModel;
        int modelHasCourseListViewNoDataVisibleViewGONE = 0;
        int modelHasCourseListViewCourseMaterialRvVisibleViewGONE = 0;
        boolean modelHasCourseList = false;

        // Any of the three bits triggers the recompute. Example: hasCourseList true gives the list
        // VISIBLE and the no-data layout GONE; a null model leaves the flag false, so the list is
        // GONE and no-data shows.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.hasCourseList
                    modelHasCourseList = model.isHasCourseList();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelHasCourseList) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.hasCourseList ? View.GONE : View.VISIBLE
                modelHasCourseListViewNoDataVisibleViewGONE = ((modelHasCourseList) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.hasCourseList ? View.VISIBLE : View.GONE
                modelHasCourseListViewCourseMaterialRvVisibleViewGONE = ((modelHasCourseList) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            this.courseMaterialRv.setVisibility(modelHasCourseListViewCourseMaterialRvVisibleViewGONE);
            this.noDataRl.setVisibility(modelHasCourseListViewNoDataVisibleViewGONE);
        }
    }
}
