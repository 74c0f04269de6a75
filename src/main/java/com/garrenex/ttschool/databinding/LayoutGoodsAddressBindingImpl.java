/*
 * Binds the address section of a goods layout to an AddressModel and forwards two clicks to an
 * AddressViewModel. Setters and observed model property changes set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the views whose masks match. The model's showEditView value switches between the
 * add-address text and the address details, and clicks reach _internalCallbackOnClick, which calls
 * the view model.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutGoodsAddressBindingImpl extends LayoutGoodsAddressBinding implements com.garrenex.ttschool.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings locates the bound views by their layout tags, not by view id.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback11;

    public LayoutGoodsAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: index 0 is the root FrameLayout and indexes 1 to 5 are the child
        // views handed to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutGoodsAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings found these views by their tags, and once the views are held in fields the
        // tags are reset to null.
        this.addAddressTv.setTag(null);
        this.addressInfoRl.setTag(null);
        this.addressInfoTv.setTag(null);
        this.editAddressBtn.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 1);
        // This is called after both callbacks exist, because the full rebind it requests attaches
        // mCallback12.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit, and every mask tested in executeBindings includes
                // it (0x49, 0x51, 0x61 and 0x40), so all views and the edit listener are rebound.
                mDirtyFlags = 0x40L;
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

    /**
     * Variable ids 7, 1 and 19 go to setModel, setAddress and setViewModel. Any other id returns
     * false and stores nothing, and a value of the wrong type fails the cast.
     */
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

    @Override
    public void setModel(@Nullable com.garrenex.ttschool.model.AddressModel Model) {
        // Registers the model in observed slot 0, the only slot this binding declares, so its
        // property changes arrive through onFieldChange. Bit 0x1 is in all three model masks, so
        // replacing the model refreshes every model-driven view.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setAddress(@Nullable com.garrenex.ttschool.appcommon.beans.AddressItem Address) {
        // The address is only read when the edit button is clicked, and bit 0x2 is in no mask of
        // executeBindings, so no view changes.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garrenex.ttschool.viewModel.AddressViewModel ViewModel) {
        // The view model is not observed or read while binding, and bit 0x4 only keeps
        // hasPendingBindings true until the next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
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
    private boolean onChangeModel(com.garrenex.ttschool.model.AddressModel Model, int fieldId) {
        // Property id 0 (the whole object) maps to 0x1, 13 to 0x8, 17 to 0x10 and 1 to 0x20. By
        // the masks below, 0x8 drives showEditView, 0x10 drives userInfo and 0x20 drives address.
        // Unknown ids return false, meaning no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during the view
        // updates sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelAddress = null;
        int modelShowEditViewInt8OrInt0 = 0;
        boolean modelShowEditViewInt0 = false;
        java.lang.String modelUserInfo = null;
        com.garrenex.ttschool.model.AddressModel Model = mModel;
        com.garrenex.ttschool.appcommon.beans.AddressItem Address = mAddress;
        com.garrenex.ttschool.viewModel.AddressViewModel ViewModel = mViewModel;
        boolean addressInfoClickable = false;
        int modelShowEditView = 0;

        // 0x79 is the union of the three model masks. With a null Model every read is skipped,
        // which leaves both texts null and showEditView 0.
        if ((dirtyFlags & 0x79L) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {
                    if (Model != null) {
                        // read Model.address
                        modelAddress = Model.getAddress();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (Model != null) {
                        // read Model.userInfo
                        modelUserInfo = Model.getUserInfo();
                    }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                    if (Model != null) {
                        // read Model.showEditView
                        modelShowEditView = Model.getShowEditView();
                    }


                    // read Model.showEditView == 0
                    modelShowEditViewInt0 = (modelShowEditView) == (0);
                if((dirtyFlags & 0x49L) != 0) {
                    if(modelShowEditViewInt0) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read Model.showEditView == 0 ? 8 : 0
                    modelShowEditViewInt8OrInt0 = ((modelShowEditViewInt0) ? (8) : (0));
                    // read Model.showEditView == 0 ? false : true
                    addressInfoClickable = ((modelShowEditViewInt0) ? (false) : (true));
            }
        }
        // Example: showEditView 0 gives addAddressTv 8 (GONE), makes the address text, edit button
        // and user text 0 (VISIBLE), and disables row clicks. showEditView 8 gives the reverse,
        // with the row clickable. The raw value goes to setVisibility unchanged for three views.
        if ((dirtyFlags & 0x49L) != 0) {

            this.addAddressTv.setVisibility(modelShowEditViewInt8OrInt0);
            // Attaches mCallback11 to the row and sets the row's clickable state from
            // addressInfoClickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.addressInfoRl, mCallback11, addressInfoClickable);
            this.addressInfoTv.setVisibility(modelShowEditView);
            this.editAddressBtn.setVisibility(modelShowEditView);
            this.userTv.setVisibility(modelShowEditView);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressInfoTv, modelAddress);
        }
        // The callback objects never change, so the edit listener is attached only on the
        // full-refresh bit.
        if ((dirtyFlags & 0x40L) != 0) {

            this.editAddressBtn.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userTv, modelUserInfo);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrenex.ttschool.appcommon.beans.AddressItem Address = mAddress;
        // Fields are copied to locals so that a setter running concurrently cannot swap them
        // between the null check and the call.
        com.garrenex.ttschool.viewModel.AddressViewModel ViewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Clicks are ignored while ViewModel is null. Source 1 calls addAddress, and source 2
        // passes the current AddressItem, which may be null, to editAddress.
        switch(sourceId) {
            case 1: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.addAddress(callbackArg_0);
                }
                break;
            }
            case 2: {
                // ViewModel != null
                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    ViewModel.editAddress(callbackArg_0, Address);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
