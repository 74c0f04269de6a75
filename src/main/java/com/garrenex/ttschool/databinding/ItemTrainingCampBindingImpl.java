/*
 * Binds one training-camp list item: it shows a TrainingItem's cover, title, participant count and
 * sign-up time, and turns the go button on or off from the view model's lateness check. The
 * setters and the model's change callbacks record what changed as bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and refreshes only the views tied to
 * them. Clicks on the item row and on the go button pass through numbered callbacks to
 * _internalCallbackOnClick, which hands the current model to the view model.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemTrainingCampBindingImpl extends ItemTrainingCampBinding  implements com.garrenex.ttschool.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    /**
     * Bit meanings: 0x1 new model, 0x2 new vm, 0x4 model sign-in state changed, 0x8 full refresh;
     * the constructor's invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemTrainingCampBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array from the tagged views of root; slot 0 is the root
        // layout and slots 1 to 6 go to the views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTrainingCampBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only the model, at field 0, is observed.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCover.setTag(null);
        this.ln.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGo.setTag(null);
        this.tvNum.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 2);
        // Queues the first full pass, and the click listeners are attached only on passes that
        // carry the full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Returns false for an id this layout does not use, so the caller knows the variable was
        // not taken.
        boolean variableSet = true;
        if (7 == variableId) {
            setModel((com.garrenex.ttschool.appcommon.beans.TrainingItem) variable);
        }
        else if (20 == variableId) {
            setVm((com.garrenex.ttschool.course.viewModel.TrainingItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.garrenex.ttschool.appcommon.beans.TrainingItem Model) {
        // Registers the model as observed local field 0, so its property changes arrive at
        // onFieldChange; setVm does no such registration, so changes inside the view model are not
        // watched.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setVm(@Nullable com.garrenex.ttschool.course.viewModel.TrainingItemViewModel Vm) {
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
                return onChangeModel((com.garrenex.ttschool.appcommon.beans.TrainingItem) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole model changed and is marked like setModel; field id 8 marks only
     * the 0x4 bit, which in executeBindings refreshes just the participant count. Any other id
     * returns false, so no rebind is requested.
     */
    private boolean onChangeModel(com.garrenex.ttschool.appcommon.beans.TrainingItem ModelSignInState, int fieldId) {
        // whole model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        // model.signInState changed
        else if (fieldId == 8) {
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
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // fresh bits and brings another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrenex.ttschool.appcommon.beans.TrainingItem model = mModel;
        java.lang.String tvSignUpTimeTxt = null;
        com.garrenex.ttschool.course.viewModel.TrainingItemViewModel vm = mVm;
        java.lang.String txtTitle = null;
        boolean vmIsLate = false;
        java.lang.String tvGoTxt = null;
        java.lang.String txtParticipate = null;

        // Mask 0x9 (model or full refresh) covers title and cover; 0xb adds the vm bit for the
        // vm-derived values; 0xd adds the sign-in state bit for the participant count. Example:
        // after setVm alone the flags are 0x2, so only the 0xb block runs and the title is not
        // re-read.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.title
                    txtTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {


                // A null vm leaves the time text null and vmIsLate false, so the button gets the
                // not-late text and stays enabled.
                if (vm != null) {
                    // read vm.getSigningUpTime(model)
                    tvSignUpTimeTxt = vm.getSigningUpTime(model);
                    // read vm.isLate(model)
                    vmIsLate = vm.isLate(model);
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmIsLate) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // late: "sign-up ended", otherwise "join now"
                tvGoTxt = ((vmIsLate) ? ("\u62a5\u540d\u7ed3\u675f") : ("\u7acb\u5373\u53c2\u52a0"));
        }
        // A null model counts as 0, so the count text still shows with its suffix appended.
        if ((dirtyFlags & 0xdL) != 0) {



                // read model.participateNum
                txtParticipate = ((model != null) ? (model.getParticipateNum()) : (0)) + "\u4eba\u53c2\u52a0";
        }




        if ((dirtyFlags & 0x9L) != 0) {
            com.garrenex.ttschool.course.viewModel.TrainingItemViewModel.bindCoverImage(this.ivCover, model);
        }
        // The listeners read mModel and mVm at click time, so later setters need no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ln.setOnClickListener(mCallback7);
            this.tvGo.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.tvGo.setEnabled(!vmIsLate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGo, tvGoTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvSignUpTimeTxt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, txtTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, txtParticipate);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.garrenex.ttschool.course.viewModel.TrainingItemViewModel vm = null;
        // model
        com.garrenex.ttschool.appcommon.beans.TrainingItem model = null;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Each branch reads mModel and mVm once into locals so the null check and the call see the
        // same vm; with a null vm the click is dropped. Both ids call onTrainingClick, so the row
        // and the go button act the same.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // model
                model = mModel;
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);




                if (vmJavaLangObjectNull) {

                    vm.onTrainingClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // model
                model = mModel;
                // vm
                vm = mVm;
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);




                if (vmJavaLangObjectNull) {

                    vm.onTrainingClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
}
