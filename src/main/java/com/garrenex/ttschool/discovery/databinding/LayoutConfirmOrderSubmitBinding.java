/*
 * Exposes two views of the confirm-order submit layout as public fields: a TextView and a Button.
 * Static methods inflate R.layout.layout_confirm_order_submit or attach to an existing root of it.
 * They return the concrete binding the data binding library builds for that layout. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which
 * call inflateInternal or bind with this layout id.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.layout_confirm_order_submit. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class LayoutConfirmOrderSubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView payMoneyTv;

  @NonNull
  public final Button submitBtn;

  /**
   * Receives the views in the order payMoneyTv, submitBtn, which matches the subclass's slots 1
   * and 2.
   */
  protected LayoutConfirmOrderSubmitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView payMoneyTv,
      Button submitBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payMoneyTv = payMoneyTv;
    this.submitBtn = submitBtn;
  }

  @NonNull
  public static LayoutConfirmOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutConfirmOrderSubmitBinding>inflateInternal(inflater, R.layout.layout_confirm_order_submit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached anywhere; the caller adds it.
    return ViewDataBinding.<LayoutConfirmOrderSubmitBinding>inflateInternal(inflater, R.layout.layout_confirm_order_submit, null, false, component);
  }

  /**
   * The view must be the root of a layout_confirm_order_submit tree.
   */
  public static LayoutConfirmOrderSubmitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmOrderSubmitBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for a view inflated from this layout id.
    return (LayoutConfirmOrderSubmitBinding)bind(component, view, R.layout.layout_confirm_order_submit);
  }
}
