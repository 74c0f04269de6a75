/*
 * Defines the typed binding for the cl_cus_wheel_picker_view layout, which exposes its cancel
 * text, confirm text and content container as final fields. The static inflate and bind methods
 * resolve that layout and hand the work to ViewDataBinding. The overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one.
 */
package com.garrenex.coms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.coms.R;

public abstract class ClCusWheelPickerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout contentViewLl;

  /**
   * Receives the three views already found in the layout and keeps them for direct access. The
   * base constructor also takes the root view and the count of observed fields.
   */
  protected ClCusWheelPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView confirmTv, LinearLayout contentViewLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.confirmTv = confirmTv;
    this.contentViewLl = contentViewLl;
  }

  @NonNull
  public static ClCusWheelPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calls the four-argument overload with the default binding component, so the layout is
    // inflated into parent and attached only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClCusWheelPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ClCusWheelPickerViewBinding>inflateInternal(inflater, R.layout.cl_cus_wheel_picker_view, parent, attachToParent, component);
  }

  @NonNull
  public static ClCusWheelPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClCusWheelPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ClCusWheelPickerViewBinding>inflateInternal(inflater, R.layout.cl_cus_wheel_picker_view, null, false, component);
  }

  public static ClCusWheelPickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClCusWheelPickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that must have been inflated from cl_cus_wheel_picker_view; the
    // result is cast to this binding type.
    return (ClCusWheelPickerViewBinding)bind(component, view, R.layout.cl_cus_wheel_picker_view);
  }
}
