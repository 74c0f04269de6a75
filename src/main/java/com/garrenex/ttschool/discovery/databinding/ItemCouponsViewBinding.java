/*
 * Gives typed, final access to seven views of the item_coupons_view layout and provides the static
 * calls that produce such a binding. Each inflate and bind overload without a component argument
 * fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. Only those
 * twins reach ViewDataBinding, which returns the binding built for this layout. A concrete
 * subclass finds the views and feeds them to the protected constructor.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_coupons_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemCouponsViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponsMoneyTv;

  @NonNull
  public final TextView couponsNameTv;

  @NonNull
  public final ImageView couponsSelIv;

  @NonNull
  public final RelativeLayout displayCouponsRl;

  @NonNull
  public final RelativeLayout effectiveCouponsRl;

  @NonNull
  public final TextView givingCouponsNameTv;

  @NonNull
  public final TextView validityTimeTv;

  /**
   * A subclass must pass the views in exactly this parameter order, because each argument is
   * stored by position alone. _localFieldCount goes unchanged to ViewDataBinding as the number of
   * observable fields it tracks.
   */
  protected ItemCouponsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponsMoneyTv,
      TextView couponsNameTv,
      ImageView couponsSelIv,
      RelativeLayout displayCouponsRl,
      RelativeLayout effectiveCouponsRl,
      TextView givingCouponsNameTv,
      TextView validityTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsMoneyTv = couponsMoneyTv;
    this.couponsNameTv = couponsNameTv;
    this.couponsSelIv = couponsSelIv;
    this.displayCouponsRl = displayCouponsRl;
    this.effectiveCouponsRl = effectiveCouponsRl;
    this.givingCouponsNameTv = givingCouponsNameTv;
    this.validityTimeTv = validityTimeTv;
  }

  @NonNull
  public static ItemCouponsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the new view takes its layout parameters from
    // root but is not added to it.
    return ViewDataBinding.<ItemCouponsViewBinding>inflateInternal(inflater, R.layout.item_coupons_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment are given, so layout parameters on the layout's root element
    // have no parent to be resolved against.
    return ViewDataBinding.<ItemCouponsViewBinding>inflateInternal(inflater, R.layout.item_coupons_view, null, false, component);
  }

  /**
   * The view must be the root of a item_coupons_view tree.
   */
  public static ItemCouponsViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast presumes the binding returned for this layout id is an ItemCouponsViewBinding, and
    // any component, null included, is forwarded as given.
    return (ItemCouponsViewBinding)bind(component, view, R.layout.item_coupons_view);
  }
}
