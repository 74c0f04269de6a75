/*
 * Binds one selected-course row: values from a CourseListItem model fill eight views, and two
 * click targets are forwarded to an L2CourseItemViewModel. setModel and setVm record what changed
 * as bits in mDirtyFlags and ask for a rebind, and executeBindings later takes and clears those
 * bits under the object lock and updates only the views that depend on them. Bit 0x1 means the
 * model changed, 0x2 the vm changed, and 0x4 a full pass that also attaches the click listeners.
 * The model is observed as local field 0, so a whole-object change notification from it also sets
 * 0x1.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel;

public class ItemCourseSelectedViewBindingImpl extends ItemCourseSelectedViewBinding implements com.garrenex.ttschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the view with id course_info_ll at index 9, and the private constructor
        // casts that slot to the LinearLayout argument.
        sViewsWithIds.put(R.id.course_info_ll, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ItemCourseSelectedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 10 slots, indices 0 to 9, and each index must match a cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCourseSelectedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves observer slot 0, which setModel uses for the model;
        // the view arguments must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (per.wsj.library.AndRatingBar) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // The layout's binding tags are cleared once each view has been captured from the array.
        this.auditTv.setTag(null);
        this.courseDateTv.setTag(null);
        this.courseImageRiv.setTag(null);
        this.courseInfoTv.setTag(null);
        this.courseNameTv.setTag(null);
        this.courseScoreArb.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.weekInfoTv.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback10 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, which is part of every mask in executeBindings, so the first pass runs every
        // branch: it sets all the views and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already selects every branch that the other
                // bits would select.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit has not yet been taken by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 7 and 20 are the variable ids of model and vm; any other id returns false and changes
        // nothing, and a value of the wrong type throws a ClassCastException at the cast.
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
        // Moves observer slot 0 from the previous model to this one, so the model's change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then the base class schedules executeBindings.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable L2CourseItemViewModel Vm) {
        // The vm is not registered as an observed field, so changes inside it do not trigger a
        // rebind; only another setVm call does.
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
        // The flags are copied and cleared in one locked step, so a setter running during the pass
        // sets bits for the next pass and its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLessonTitle = null;
        boolean modelShowAudit = false;
        boolean modelIsHideOpenClassTime = false;
        int modelGrade = 0;
        com.garrenex.ttschool.appcommon.beans.CourseListItem model = mModel;
        com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel vm = mVm;
        int modelDataType = 0;
        java.lang.String vmGetCourseInfo = null;
        java.lang.String vmGetOpenClassTime = null;
        int courseDateTvVmModelIsHideOpenClassTimeViewGONEViewVISIBLE = 0;
        int auditTvModelIsShowAuditViewVISIBLEViewGONE = 0;
        int weekInfoTvModelDataTypeViewGONEViewVISIBLE = 0;

        // Example: after only setVm the flags are 0x2, so 0x2 & 0x5 is 0 and the model reads are
        // skipped, while the two vm texts are still recomputed against the current model.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null model the defaults stay: dataType 0 shows week info, the open-class
                // time stays visible, audit is GONE, the rating is 0 and the title is null.
                if (model != null) {
                    // read model.dataType
                    modelDataType = model.getDataType();
                    // read model.grade
                    modelGrade = model.getGrade();
                    // read model.lessonTitle
                    modelLessonTitle = model.getLessonTitle();
                    // read model.isHideOpenClassTime
                    modelIsHideOpenClassTime = model.isHideOpenClassTime();
                    // read model.isShowAudit
                    modelShowAudit = model.isShowAudit();
                }
                if(modelIsHideOpenClassTime) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(modelShowAudit) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
                if(modelDataType == 1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                // read (model.dataType) == 1 ? ViewGONE : ViewVISIBLE
                weekInfoTvModelDataTypeViewGONEViewVISIBLE = ((modelDataType == 1) ? (View.GONE) : (View.VISIBLE));
                // read model.isHideOpenClassTime ? ViewGONE : ViewVISIBLE
                courseDateTvVmModelIsHideOpenClassTimeViewGONEViewVISIBLE = ((modelIsHideOpenClassTime) ? (View.GONE) : (View.VISIBLE));
                // read model.isShowAudit ? ViewVISIBLE : ViewGONE
                auditTvModelIsShowAuditViewVISIBLEViewGONE = ((modelShowAudit) ? (View.VISIBLE) : (View.GONE));
            }

                // Both texts depend on the vm and the model, so they are rebuilt for any of the
                // three bits; with a null vm both are set to null in the last block.
                if (vm != null) {
                    // read vm.getCourseInfo(model)
                    vmGetCourseInfo = vm.getCourseInfo(model);
                    // read vm.getOpenClassTime(model)
                    vmGetOpenClassTime = vm.getOpenClassTime(model);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.auditTv.setVisibility(auditTvModelIsShowAuditViewVISIBLEViewGONE);
            this.courseDateTv.setVisibility(courseDateTvVmModelIsHideOpenClassTimeViewGONEViewVISIBLE);
            // These binders are static, so they run even when the vm is null, and they can receive
            // a null model.
            com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel.bindCourseImage(this.courseImageRiv, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameTv, modelLessonTitle);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.courseScoreArb, modelGrade);
            this.weekInfoTv.setVisibility(weekInfoTvModelDataTypeViewGONEViewVISIBLE);
            com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel.bindWeekInfo(this.weekInfoTv, model);
        }
        // Listeners are attached only on a full pass; they read mModel and mVm at click time, so a
        // later model or vm swap needs no reattach.
        if ((dirtyFlags & 0x4L) != 0) {
                this.auditTv.setOnClickListener(mCallback9);
                this.mboundView3.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x7L) != 0) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseDateTv, vmGetOpenClassTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseInfoTv, vmGetCourseInfo);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrenex.ttschool.appcommon.beans.CourseListItem model = mModel;
        // The fields are read once into locals; with a null vm a click does nothing.
        com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel vm = mVm;
        boolean vmJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onAuditClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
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
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
