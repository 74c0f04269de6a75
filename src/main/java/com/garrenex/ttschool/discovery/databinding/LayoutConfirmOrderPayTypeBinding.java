/*
 * Exposes four views of the confirm-order pay type layout as public fields: two RelativeLayouts
 * and two CheckBoxes. Static methods inflate R.layout.layout_confirm_order_pay_type or attach to
 * an existing root of it. They return the concrete binding the data binding library builds for
 * that layout. The component-free overloads pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated ones, which call inflateInternal or bind with this layout id.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.layout_confirm_order_pay_type. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class LayoutConfirmOrderPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aliPayRl;

  @NonNull
  public final CheckBox cbAliPay;

  @NonNull
  public final CheckBox cbWx;

  @NonNull
  public final RelativeLayout weChatPayRl;

  /**
   * Parameters come in the order aliPayRl, cbAliPay, cbWx, weChatPayRl. The subclass must pass the
   * matching slot for each.
   */
  protected LayoutConfirmOrderPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aliPayRl,
      CheckBox cbAliPay,
      CheckBox cbWx,
      RelativeLayout weChatPayRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aliPayRl = aliPayRl;
    this.cbAliPay = cbAliPay;
    this.cbWx = cbWx;
    this.weChatPayRl = weChatPayRl;
  }

  @NonNull
  public static LayoutConfirmOrderPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; the tree is returned detached.
    return ViewDataBinding.<LayoutConfirmOrderPayTypeBinding>inflateInternal(inflater, R.layout.layout_confirm_order_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves as a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a container.
    return ViewDataBinding.<LayoutConfirmOrderPayTypeBinding>inflateInternal(inflater, R.layout.layout_confirm_order_pay_type, null, false, component);
  }

  /**
   * The view must be the root of a layout_confirm_order_pay_type tree.
   */
  public static LayoutConfirmOrderPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmOrderPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout.
    return (LayoutConfirmOrderPayTypeBinding)bind(component, view, R.layout.layout_confirm_order_pay_type);
  }
}
