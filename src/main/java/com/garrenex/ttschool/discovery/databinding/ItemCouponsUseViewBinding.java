/*
 * Exposes four TextViews of the item_coupons_use_view layout as typed fields. It offers the usual
 * ways to get the binding: inflate a new tree, under a parent or detached, or bind an existing
 * one. Each overload without a component supplies DataBindingUtil's default. It then calls
 * inflateInternal or the base bind with this layout's id.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_coupons_use_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemCouponsUseViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponsMoneyTv;

  @NonNull
  public final TextView couponsNameTv;

  @NonNull
  public final TextView useBtn;

  @NonNull
  public final TextView validityTimeTv;

  /**
   * The parameter order must match the implementing class's call, which passes slot 4 third and
   * slot 3 fourth.
   */
  protected ItemCouponsUseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponsMoneyTv,
      TextView couponsNameTv,
      TextView useBtn,
      TextView validityTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsMoneyTv = couponsMoneyTv;
    this.couponsNameTv = couponsNameTv;
    this.useBtn = useBtn;
    this.validityTimeTv = validityTimeTv;
  }

  @NonNull
  public static ItemCouponsUseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When a parent is given, it supplies layout params. The view is attached to it only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsUseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponsUseViewBinding>inflateInternal(inflater, R.layout.item_coupons_use_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponsUseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsUseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree comes back unattached and its root's layout_
    // attributes are dropped.
    return ViewDataBinding.<ItemCouponsUseViewBinding>inflateInternal(inflater, R.layout.item_coupons_use_view, null, false, component);
  }

  /**
   * The view must be the root of a item_coupons_use_view tree.
   */
  public static ItemCouponsUseViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponsUseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class lookup for this layout id to this type.
    return (ItemCouponsUseViewBinding)bind(component, view, R.layout.item_coupons_use_view);
  }
}
