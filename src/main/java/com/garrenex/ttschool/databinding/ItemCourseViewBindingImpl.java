/*
 * Binds one course list row that shows a price: the text and price views get their strings from an
 * L2CourseItemViewModel applied to a CourseListItem model, and the row and its buy button forward
 * clicks to that vm. Setters record changes as bits in mDirtyFlags (0x1 model, 0x2 vm, 0x4 full
 * pass) and request a rebind; executeBindings later takes and clears those bits and updates only
 * the matching views. The model is observed in slot 0, so a whole-object change from it sets 0x1.
 * Unlike the selected-course row, the model is never read directly here: every value goes through
 * a vm method or a static binder.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel;

public class ItemCourseViewBindingImpl extends ItemCourseViewBinding implements com.garrenex.ttschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id, so all nine slots come from the layout's bound views.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCourseViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The nine slots, 0 to 8, must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCourseViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.garrenex.ttschool.common.view.DelTextView) bindings[8]
            );
        this.contianerRl.setTag(null);
        this.courseImageRiv.setTag(null);
        this.courseInfoTv.setTag(null);
        this.courseTitleTv.setTag(null);
        this.discountTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nowBuyBtn.setTag(null);
        this.nowPriceTv.setTag(null);
        this.originalPriceTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, which every mask includes, so the first pass fills every view and attaches
        // both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already selects every branch.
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
        // 7: model, 20: vm
        if (7 == variableId) {
            setModel((CourseListItem) variable);
        }
        else if (20 == variableId) {
            setVm((L2CourseItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CourseListItem Model) {
        // Moves observer slot 0 to the new model, so its change notifications reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable L2CourseItemViewModel Vm) {
        // The vm is not observed, so only another setVm call rebinds for vm changes.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CourseListItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(CourseListItem Model, int fieldId) {
        // 0: the whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so changes made during the pass carry
        // over to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrenex.ttschool.appcommon.beans.CourseListItem model = mModel;
        com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel vm = mVm;
        java.lang.String vmGetGoodsOriginalPrice = null;
        java.lang.String vmGetGoodsNowPrice = null;
        java.lang.String vmGetGoodsInfo = null;

        // The price and info texts need both the vm and the model, so any bit recomputes them;
        // with a null vm all three strings stay null and the views are cleared.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.getGoodsOriginalPrice(model)
                    vmGetGoodsOriginalPrice = vm.getGoodsOriginalPrice(model);
                    // read vm.getGoodsNowPrice(model)
                    vmGetGoodsNowPrice = vm.getGoodsNowPrice(model);
                    // read vm.getGoodsInfo(model)
                    vmGetGoodsInfo = vm.getGoodsInfo(model);
                }
        }
        // Example: after setModel the flags are 0x1 and 0x1 & 0x5 is nonzero, so the image, title
        // and discount are rebound; after only setVm (0x2) they are left as they are.
        if ((dirtyFlags & 0x5L) != 0) {
            com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel.bindCourseImage(this.courseImageRiv, model);
            com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel.bindGoodsName(this.courseTitleTv, model);
            com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel.bindGoodsDiscount(this.discountTv, model);
        }
        // Listeners are attached only on a full pass, and they read the current model and vm when
        // clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.contianerRl.setOnClickListener(mCallback4);
            this.nowBuyBtn.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseInfoTv, vmGetGoodsInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowPriceTv, vmGetGoodsNowPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceTv, vmGetGoodsOriginalPrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrenex.ttschool.appcommon.beans.CourseListItem model = mModel;
        boolean vmJavaLangObjectNull = false;
        // Reads the fields once; with a null vm neither click does anything.
        com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel vm = mVm;

        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onNowBuyClick(callbackArg_0, model);
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onCourseItemClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    // base listener fields
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
