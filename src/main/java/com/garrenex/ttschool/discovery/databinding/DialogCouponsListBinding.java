/*
 * Exposes the coupon dialog's close icon, coupon list and title text as final fields, along with
 * factories that inflate dialog_coupons_list or wrap an existing tree of it. Each inflate or bind
 * without a component delegates to a deprecated overload and passes DataBindingUtil's default
 * component. As a result every path ends in a single library call with the same layout id, and the
 * subclass builds the fields from the mapped slots.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.dialog_coupons_list. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class DialogCouponsListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView couponsCloseIv;

  @NonNull
  public final RecyclerView couponsListRv;

  @NonNull
  public final TextView titleTv;

  /**
   * Parameters follow alphabetical field order: close icon, list, title. The subclass reorders the
   * slots to fit.
   */
  protected DialogCouponsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView couponsCloseIv,
      RecyclerView couponsListRv,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsCloseIv = couponsCloseIv;
    this.couponsListRv = couponsListRv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives a detached tree. Otherwise the tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogCouponsListBinding>inflateInternal(inflater, R.layout.dialog_coupons_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCouponsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and forwards to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCouponsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<DialogCouponsListBinding>inflateInternal(inflater, R.layout.dialog_coupons_list, null, false, component);
  }

  /**
   * The view must be the root of a dialog_coupons_list tree.
   */
  public static DialogCouponsListBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCouponsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this binding.
    return (DialogCouponsListBinding)bind(component, view, R.layout.dialog_coupons_list);
  }
}
