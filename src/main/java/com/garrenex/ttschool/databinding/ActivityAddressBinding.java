/*
 * Abstract data-binding class for the activity_address layout. It exposes the two included
 * sub-bindings and the title bar as fields and holds the model, view-model and address variables.
 * The setters are abstract; ActivityAddressBindingImpl implements them and pushes the values into
 * the included bindings when bindings run. The static inflate and bind methods build an instance
 * tied to this layout.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.beans.AddressItem;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.model.AddressModel;
import com.garrenex.ttschool.viewModel.AddressViewModel;

public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final LayoutGoodsAddressBinding addressView;

  @NonNull
  public final LayoutCourseMaterialBinding courseMaterialView;

  @NonNull
  public final TitleBarView titleView;

  @Bindable
  protected AddressModel mModel;

  @Bindable
  protected AddressViewModel mViewModel;

  @Bindable
  protected AddressItem mAddress;

  /**
   * The two included layouts are registered with setContainedBinding so their rebind requests
   * route through this parent binding; the title bar is a plain view and is not registered.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutGoodsAddressBinding addressView, LayoutCourseMaterialBinding courseMaterialView,
      TitleBarView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    setContainedBinding(this.addressView);
    this.courseMaterialView = courseMaterialView;
    setContainedBinding(this.courseMaterialView);
    this.titleView = titleView;
  }

  /**
   * An implementation stores the model and schedules a rebind; getModel returns whatever was last
   * set, possibly null.
   */
  public abstract void setModel(@Nullable AddressModel model);

  @Nullable
  public AddressModel getModel() {
    return mModel;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);

  @Nullable
  public AddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The address is not observed for changes, so only calling this setter again refreshes it.
   */
  public abstract void setAddress(@Nullable AddressItem address);

  @Nullable
  public AddressItem getAddress() {
    return mAddress;
  }

  /**
   * Inflates activity_address with the default DataBindingComponent; when attachToParent is true
   * the root view is added to root.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so layout params from a parent are not applied to the root.
   */
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  /**
   * The view must be the root of an activity_address layout; the result is cast to this type.
   */
  public static ActivityAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
