/*
 * Typed view binding for the act_confirm_order layout. It holds bindings for five included
 * sections (address, coupons, course info, pay type, submit) plus the title bar view. Its static
 * inflate and bind methods create an instance through ViewDataBinding using the layout id, and
 * ActConfirmOrderBindingImpl fills the fields.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.discovery.R;

public abstract class ActConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final LayoutConfirmOrderAddressBinding addressView;

  @NonNull
  public final LayoutConfirmOrderCouponsBinding couponsView;

  @NonNull
  public final LayoutConfirmOrderCourseInfoBinding courseInfoView;

  @NonNull
  public final LayoutConfirmOrderPayTypeBinding payTypeView;

  @NonNull
  public final LayoutConfirmOrderSubmitBinding submitView;

  @NonNull
  public final TitleBarView titleView;

  /**
   * Each included binding is registered with setContainedBinding, so rebind requests from that
   * child go through this binding; titleView is a plain view and is not registered.
   */
  protected ActConfirmOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutConfirmOrderAddressBinding addressView, LayoutConfirmOrderCouponsBinding couponsView,
      LayoutConfirmOrderCourseInfoBinding courseInfoView,
      LayoutConfirmOrderPayTypeBinding payTypeView, LayoutConfirmOrderSubmitBinding submitView,
      TitleBarView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    setContainedBinding(this.addressView);
    this.couponsView = couponsView;
    setContainedBinding(this.couponsView);
    this.courseInfoView = courseInfoView;
    setContainedBinding(this.courseInfoView);
    this.payTypeView = payTypeView;
    setContainedBinding(this.payTypeView);
    this.submitView = submitView;
    setContainedBinding(this.submitView);
    this.titleView = titleView;
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_confirm_order into root, attaching it only when attachToRoot is
    // true, and returns the binding created for it.
    return ViewDataBinding.<ActConfirmOrderBinding>inflateInternal(inflater, R.layout.act_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned view to a parent.
    return ViewDataBinding.<ActConfirmOrderBinding>inflateInternal(inflater, R.layout.act_confirm_order, null, false, component);
  }

  public static ActConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActConfirmOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for a view inflated from act_confirm_order is of this
    // type.
    return (ActConfirmOrderBinding)bind(component, view, R.layout.act_confirm_order);
  }
}
