/*
 * Concrete binding for activity_address. It maps the inflated views and records changed variables
 * as bits in mDirtyFlags. executeBindings pushes the model, address and view-model into the
 * included address layout and the model into the course-material layout. Setters set a bit and
 * request a rebind, and onFieldChange sets bits when an observed object reports a change.
 * invalidateAll, hasPendingBindings and setLifecycleOwner also reach into both included bindings
 * so they stay in step with this one.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityAddressBindingImpl extends ActivityAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four bound slots: the root at 0, the included layouts at 1 and 2, and the title view at
        // 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Under root index 0, layout_goods_address fills slot 1 and layout_course_material fills
        // slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_goods_address", "layout_course_material"},
            new int[] {1, 2},
            new int[] {com.garrenex.ttschool.R.layout.layout_goods_address,
                com.garrenex.ttschool.R.layout.layout_course_material});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garrenex.ttschool.R.id.titleView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the four-slot array from the view tree; the private constructor then
        // casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields: the observed model (0) and the two included bindings (1 and 2),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.garrenex.ttschool.databinding.LayoutGoodsAddressBinding) bindings[1]
            , (com.garrenex.ttschool.databinding.LayoutCourseMaterialBinding) bindings[2]
            , (com.garrenex.ttschool.common.base.TitleBarView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 5 alone. Every mask in executeBindings includes
                // 0x20, so the next pass pushes every variable.
                mDirtyFlags = 0x20L;
        }
        addressView.invalidateAll();
        courseMaterialView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressView.hasPendingBindings()) {
            return true;
        }
        if (courseMaterialView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.garrenex.ttschool.model.AddressModel) variable);
        }
        else if (1 == variableId) {
            setAddress((com.garrenex.ttschool.appcommon.beans.AddressItem) variable);
        }
        else if (19 == variableId) {
            setViewModel((com.garrenex.ttschool.viewModel.AddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.garrenex.ttschool.model.AddressModel Model) {
        // Only the model is observed: slot 0 subscribes to it, so its change notices reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    /**
     * Address and view-model are not observed; only reassigning them sets bits 3 and 4.
     */
    public void setAddress(@Nullable com.garrenex.ttschool.appcommon.beans.AddressItem Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garrenex.ttschool.viewModel.AddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        addressView.setLifecycleOwner(lifecycleOwner);
        courseMaterialView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The cases follow the local field slots. An unknown slot returns false, meaning no rebind
        // is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.garrenex.ttschool.model.AddressModel) object, fieldId);
            case 1 :
                return onChangeAddressView((com.garrenex.ttschool.databinding.LayoutGoodsAddressBinding) object, fieldId);
            case 2 :
                return onChangeCourseMaterialView((com.garrenex.ttschool.databinding.LayoutCourseMaterialBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.garrenex.ttschool.model.AddressModel Model, int fieldId) {
        // Only field id 0 marks the model dirty; any other id returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressView(com.garrenex.ttschool.databinding.LayoutGoodsAddressBinding AddressView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseMaterialView(com.garrenex.ttschool.databinding.LayoutCourseMaterialBinding CourseMaterialView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrenex.ttschool.model.AddressModel model = mModel;
        com.garrenex.ttschool.appcommon.beans.AddressItem address = mAddress;
        com.garrenex.ttschool.viewModel.AddressViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x28L) != 0) {
                addressView.setAddress(address);
        }
        if ((dirtyFlags & 0x21L) != 0) {
                addressView.setModel(model);
                courseMaterialView.setModel(model);
        }
        if ((dirtyFlags & 0x30L) != 0) {
                addressView.setViewModel(viewModel);
        }
        // The included bindings then run their own pending work with the values just pushed.
        executeBindingsOn(addressView);
        executeBindingsOn(courseMaterialView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): addressView
        flag 2 (0x4L): courseMaterialView
        flag 3 (0x8L): address
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
