/*
 * Keeps the address-edit screen's views in step with an AddressEditModel and forwards its two
 * clicks to an AddressEditViewModel. setModel and the model's property notifications set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits, reads only
 * the getters whose bits are set, and updates only the matching views. Three EditTexts are
 * two-way: their InverseBindingListener objects copy edited text back into the model through its
 * setters. Both click listeners go through _internalCallbackOnClick, which reads mViewModel and
 * mModel when the click happens, not when the binding pass ran.
 */
package com.garrenex.ttschool.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.generated.callback.OnClickListener;

@SuppressLint("RestrictedApi")
public class ActivityAddressEditBindingImpl extends ActivityAddressEditBinding  implements com.garrenex.ttschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by resource id rather than by tag, each mapped to its slot in the bindings
        // array. These fill slots 7 to 13. Slots 0 to 6 hold the bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 7);
        sViewsWithIds.put(R.id.address_container_rl, 8);
        sViewsWithIds.put(R.id.name_tip_tv, 9);
        sViewsWithIds.put(R.id.phone_tip_tv, 10);
        sViewsWithIds.put(R.id.area_tip_tv, 11);
        sViewsWithIds.put(R.id.area_arrow_iv, 12);
        sViewsWithIds.put(R.id.address_tip_tv, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback13;
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on edits to mboundView1 once the 0x100 pass in executeBindings has attached it as
        // a text watcher. The current text, read as a String, becomes the model's userName.
        @Override
        public void onChange() {
            // Inverse of model.userName
            //         is model.setUserName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // model
            com.garrenex.ttschool.model.AddressEditModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            // With no model the edit is dropped. The text stays in mboundView1, and a later
            // setModel overwrites it, because bit 0x1 is part of the 0x105 mask that resets this
            // field.
            if (modelJavaLangObjectNull) {
                model.setUserName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path as the userName listener, but for mboundView2 and the model's phone; a null
        // model again drops the edit.
        @Override
        public void onChange() {
            // Inverse of model.phone
            //         is model.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // model
            com.garrenex.ttschool.model.AddressEditModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setPhone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same path for mboundView5 and the model's address.
        @Override
        public void onChange() {
            // Inverse of model.address
            //         is model.setAddress((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // model
            com.garrenex.ttschool.model.AddressEditModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {
                model.setAddress(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 14-slot array, one slot per bound or id-referenced view
     * (indices 0 to 13), which the private constructor unpacks.
     */
    public ActivityAddressEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddressEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 is the count of observed local fields: only the model, registered as field 0 in
        // setModel, is watched. The casts must follow the slot numbers in sViewsWithIds; for
        // example, address_container_rl sits in slot 8.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.Button) bindings[6]
            , (com.garrenex.ttschool.common.base.TitleBarView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views; setRootTag then ties root back
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        this.saveAddressBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback13 = new OnClickListener(this, 1);
        mCallback14 = new OnClickListener(this, 2);
        // Sets only bit 0x100. Every mask in executeBindings includes that bit, so the first pass
        // refreshes every view and also attaches the watchers and click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough here: 0x100 alone already selects every branch of
                // executeBindings, so any earlier bits add nothing.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own bits. sIncludes is null, so there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, meaning this layout has no such variable. A wrong object type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        // variable id of "model"
        if (7 == variableId) {
            setModel((com.garrenex.ttschool.model.AddressEditModel) variable);
        }
        // variable id of "viewModel"
        else if (19 == variableId) {
            setViewModel((com.garrenex.ttschool.viewModel.AddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.garrenex.ttschool.model.AddressEditModel Model) {
        // Moves the change listener to the new model as local field 0, so that model's property
        // notifications reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 stands for the whole model and is in every model mask of executeBindings, so
            // a new model refreshes all model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garrenex.ttschool.viewModel.AddressEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings, so this rebind changes no view. The click
            // handlers read mViewModel at click time, so the new view model takes effect from the
            // next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the model, is registered. Returning true has the base class schedule
        // a rebind; false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.garrenex.ttschool.model.AddressEditModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit, and an unknown id returns false. Example: phone
     * (11) sets 0x8, which only the 0x109 mask tests, so only mboundView2's text is reset.
     */
    private boolean onChangeModel(com.garrenex.ttschool.model.AddressEditModel Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // userName
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // phone
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // area
        else if (fieldId == 2) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // address
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // hasEmpty
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // submitTextColor
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change made during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSubmitTextColor = 0;
        java.lang.String modelUserName = null;
        java.lang.String modelArea = null;
        // Read once, so the whole pass uses one model even if setModel runs in the meantime.
        com.garrenex.ttschool.model.AddressEditModel model = mModel;
        java.lang.String modelAddress = null;
        java.lang.String modelPhone = null;
        boolean modelHasEmpty = false;
        boolean notModelHasEmpty = false;

        // 0x1fd is every bit except 0x2, so a change to the view model alone skips all model
        // reads.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // Each mask is the property's own bit plus 0x1 (whole model) and 0x100 (full pass).
            // For example, 0x105 = 0x100 | 0x4 | 0x1 for userName. With a null model, the texts
            // stay null.
            if ((dirtyFlags & 0x105L) != 0) {
                if (model != null) {
                    // read model.userName
                    modelUserName = model.getUserName();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                if (model != null) {
                    // read model.address
                    modelAddress = model.getAddress();
                }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                if (model != null) {
                    // read model.area
                    modelArea = model.getArea();
                }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                // With a null model the colour stays 0, which setTextColor applies as fully
                // transparent.
                if (model != null) {
                    // read model.submitTextColor
                    modelSubmitTextColor = model.getSubmitTextColor();
                }
            }
            // A null model leaves hasEmpty false, so the inverted value is true and the save
            // button ends up enabled.
            if ((dirtyFlags & 0x141L) != 0) {
                if (model != null) {
                    // read model.hasEmpty
                    modelHasEmpty = model.isHasEmpty();
                }
                // read !model.hasEmpty
                notModelHasEmpty = !modelHasEmpty;
            }
        }
        if ((dirtyFlags & 0x105L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelUserName);
        }
        // Watchers and click listeners are attached only on a full pass. The constructor's
        // invalidateAll guarantees one; later passes leave the listeners in place.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback13);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            this.saveAddressBtn.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelPhone);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelArea);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelAddress);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The button is enabled only while the model reports no empty field.
            this.saveAddressBtn.setEnabled(notModelHasEmpty);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.saveAddressBtn.setTextColor(modelSubmitTextColor);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches do nothing while mViewModel is null. The model handed on may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.garrenex.ttschool.viewModel.AddressEditViewModel viewModel = mViewModel;
                // model
                com.garrenex.ttschool.model.AddressEditModel model = mModel;
                // viewModel != null
                boolean viewModelNewAddress = false;

                viewModelNewAddress = (viewModel) != (null);
                if (viewModelNewAddress) {


                    viewModel.onSelectAddress(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.garrenex.ttschool.viewModel.AddressEditViewModel viewModel = mViewModel;
                // model
                com.garrenex.ttschool.model.AddressEditModel model = mModel;
                // viewModel != null
                boolean viewModelNewAddress = false;

                viewModelNewAddress = (viewModel) != (null);
                if (viewModelNewAddress) {


                    // Reached only while saveAddressBtn is enabled, because a disabled view
                    // receives no clicks.
                    viewModel.saveAddress(callbackArg_0, model);
                }
                break;
            }
        }
    }
}
