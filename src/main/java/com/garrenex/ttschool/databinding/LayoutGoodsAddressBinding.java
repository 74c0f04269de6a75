/*
 * Declares the binding type for the goods address layout. It holds views for adding an address,
 * showing the address info and user, and an edit button, plus three bindable variables: an
 * AddressItem, an AddressModel and an AddressViewModel. Getters return the stored variables,
 * setters are abstract for a subclass to supply, and static inflate and bind methods go through
 * ViewDataBinding with R.layout.layout_goods_address.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.model.AddressModel;
import com.garrenex.ttschool.viewModel.AddressViewModel;

public abstract class LayoutGoodsAddressBinding extends ViewDataBinding {

    @NonNull
    public final TextView addAddressTv;


    @NonNull
    public final RelativeLayout addressInfoRl;

    /**
     * Set by the subclass's setter and read back by getAddress.
     */
    @Bindable
    protected AddressItem mAddress;


    @NonNull
    public final TextView addressInfoTv;

    @Bindable
    protected AddressModel mModel;


    @NonNull
    public final Button editAddressBtn;

    @Bindable
    protected AddressViewModel mViewModel;


    @NonNull
    public final TextView userTv;


    // getters
    @Nullable
    public AddressModel getModel() {
        return mModel;
    }
    @Nullable
    public AddressViewModel getViewModel() {
        return mViewModel;
    }
    @Nullable
    public AddressItem getAddress() {
        return mAddress;
    }


    /**
     * Setters are abstract, so storing the variable and any rebind depend on the subclass.
     */
    public abstract void setModel(@Nullable AddressModel model);

    public abstract void setViewModel(@Nullable AddressViewModel viewModel);

    public abstract void setAddress(@Nullable AddressItem address);

    protected LayoutGoodsAddressBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView addAddressTv
        , @NonNull RelativeLayout addressInfoRl
        , @NonNull TextView addressInfoTv
        , @NonNull Button editAddressBtn
        , @NonNull TextView userTv
    ) {
        // The five views are stored in final fields as given, so they stay tied to the inflated
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.addAddressTv = addAddressTv;
        this.addressInfoRl = addressInfoRl;
        this.addressInfoTv = addressInfoTv;
        this.editAddressBtn = editAddressBtn;
        this.userTv = userTv;

    }



    //methods for binding


    @NonNull
    public static LayoutGoodsAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component in place of the explicit one the deprecated overload
        // takes.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGoodsAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are handed to the inflater unchanged.
        return ViewDataBinding.<LayoutGoodsAddressBinding>inflateInternal(inflater, R.layout.layout_goods_address, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutGoodsAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGoodsAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutGoodsAddressBinding>inflateInternal(inflater, R.layout.layout_goods_address, null, false, component);
    }

    @NonNull
    public static LayoutGoodsAddressBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutGoodsAddressBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutGoodsAddressBinding) ViewDataBinding.bind(component, view, R.layout.layout_goods_address);
    }
}
