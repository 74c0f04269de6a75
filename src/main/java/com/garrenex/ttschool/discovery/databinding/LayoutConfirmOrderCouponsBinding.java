/*
 * Exposes three views of the confirm-order coupons layout as public fields: a LinearLayout, a
 * RelativeLayout and a TextView. It offers static ways to inflate
 * R.layout.layout_confirm_order_coupons or to bind an existing root of it. The non-deprecated
 * inflate and bind forms supply DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those overloads call inflateInternal or bind with this layout id and
 * return the concrete subclass, which passes the found views into the protected constructor.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.layout_confirm_order_coupons. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class LayoutConfirmOrderCouponsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout couponsContainer;

  @NonNull
  public final RelativeLayout couponsRl;

  @NonNull
  public final TextView preferentialPriceTv;

  /**
   * Takes the views in this parameter order; the subclass maps them from slots 1, 2 and 3.
   */
  protected LayoutConfirmOrderCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout couponsContainer,
      RelativeLayout couponsRl,
      TextView preferentialPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsContainer = couponsContainer;
    this.couponsRl = couponsRl;
    this.preferentialPriceTv = preferentialPriceTv;
  }

  @NonNull
  public static LayoutConfirmOrderCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is used only for layout parameters and the tree stays
    // detached.
    return ViewDataBinding.<LayoutConfirmOrderCouponsBinding>inflateInternal(inflater, R.layout.layout_confirm_order_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Because there is no parent, the returned root view must be added to a container by the
    // caller.
    return ViewDataBinding.<LayoutConfirmOrderCouponsBinding>inflateInternal(inflater, R.layout.layout_confirm_order_coupons, null, false, component);
  }

  /**
   * The view must be the root of a layout_confirm_order_coupons tree.
   */
  public static LayoutConfirmOrderCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmOrderCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is built for the view.
    return (LayoutConfirmOrderCouponsBinding)bind(component, view, R.layout.layout_confirm_order_coupons);
  }
}
