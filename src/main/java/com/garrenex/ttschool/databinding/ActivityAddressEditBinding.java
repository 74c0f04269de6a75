/*
 * Abstract data-binding class for the activity_address_edit layout. It exposes the address
 * container, the area arrow, four tip text views, the save button and the title bar as non-null
 * fields, and holds the model and view-model variables. The setters are abstract and left to a
 * subclass. The static inflate and bind methods create the concrete binding for this layout
 * through ViewDataBinding and DataBindingUtil.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.model.AddressEditModel;
import com.garrenex.ttschool.viewModel.AddressEditViewModel;

public abstract class ActivityAddressEditBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressContainerRl;

  @NonNull
  public final TextView addressTipTv;

  @NonNull
  public final ImageView areaArrowIv;

  @NonNull
  public final TextView areaTipTv;

  @NonNull
  public final TextView nameTipTv;

  @NonNull
  public final TextView phoneTipTv;

  @NonNull
  public final Button saveAddressBtn;

  @NonNull
  public final TitleBarView titleView;

  @Bindable
  protected AddressEditModel mModel;

  @Bindable
  protected AddressEditViewModel mViewModel;

  /**
   * Every field here is a plain view, so nothing is registered with setContainedBinding.
   */
  protected ActivityAddressEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressContainerRl, TextView addressTipTv, ImageView areaArrowIv,
      TextView areaTipTv, TextView nameTipTv, TextView phoneTipTv, Button saveAddressBtn,
      TitleBarView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressContainerRl = addressContainerRl;
    this.addressTipTv = addressTipTv;
    this.areaArrowIv = areaArrowIv;
    this.areaTipTv = areaTipTv;
    this.nameTipTv = nameTipTv;
    this.phoneTipTv = phoneTipTv;
    this.saveAddressBtn = saveAddressBtn;
    this.titleView = titleView;
  }

  /**
   * An implementation stores the model and requests a rebind; getModel returns the last value,
   * possibly null.
   */
  public abstract void setModel(@Nullable AddressEditModel model);

  @Nullable
  public AddressEditModel getModel() {
    return mModel;
  }

  /**
   * The view-model is held the same way as the model; getViewModel may return null until it is
   * set.
   */
  public abstract void setViewModel(@Nullable AddressEditViewModel viewModel);

  @Nullable
  public AddressEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates activity_address_edit with the default component; attachToParent decides whether the
   * root is added to root.
   */
  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressEditBinding>inflateInternal(inflater, R.layout.activity_address_edit, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so layout params from a parent are not applied to the root.
   */
  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressEditBinding>inflateInternal(inflater, R.layout.activity_address_edit, null, false, component);
  }

  /**
   * The view must be the root of an activity_address_edit layout; the result is cast to this type.
   */
  public static ActivityAddressEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressEditBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddressEditBinding)bind(component, view, R.layout.activity_address_edit);
  }
}
