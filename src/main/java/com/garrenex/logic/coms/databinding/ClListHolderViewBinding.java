/*
 * Data-binding base type for the cl_list_holder_view layout. It exposes the layout's FrameLayout
 * as holderViewV and offers static factories. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which inflate or bind against
 * R.layout.cl_list_holder_view through ViewDataBinding. A concrete subclass fills the field
 * through the protected constructor.
 */
package com.garrenex.logic.coms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.logic.coms.R;

/**
 * Holds the views of cl_list_holder_view: each view with an id has a public final field.
 */
public abstract class ClListHolderViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout holderViewV;

  protected ClListHolderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout holderViewV) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the Impl passes bindings[0], which is the layout's root view.
    this.holderViewV = holderViewV;
  }

  @NonNull
  public static ClListHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClListHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<ClListHolderViewBinding>inflateInternal(inflater, R.layout.cl_list_holder_view, parent, attachToParent, component);
  }

  @NonNull
  public static ClListHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClListHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to build params from and are
    // dropped.
    return ViewDataBinding.<ClListHolderViewBinding>inflateInternal(inflater, R.layout.cl_list_holder_view, null, false, component);
  }

  public static ClListHolderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClListHolderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binder pick the binding class for view; the cast fits only a view
    // from this layout.
    return (ClListHolderViewBinding)bind(component, view, R.layout.cl_list_holder_view);
  }
}
