/*
 * Gives typed access to the view_logout layout, which exposes no views to code, so the class
 * carries only a constructor and the static inflate and bind entry points. Each entry point passes
 * the layout's resource id to ViewDataBinding. The shorter inflate and bind forms fill in the
 * default DataBindingComponent and fall through to the deprecated forms that take the component
 * explicitly.
 */
package com.garrenex.ttschool.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.mine.R;

/**
 * Binding for view_logout.
 */
public abstract class ViewLogoutBinding extends ViewDataBinding {
  /**
   * There are no view fields to assign; _localFieldCount passes straight through to the library.
   */
  protected ViewLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<ViewLogoutBinding>inflateInternal(inflater, R.layout.view_logout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root carries no parent layout parameters.
    return ViewDataBinding.<ViewLogoutBinding>inflateInternal(inflater, R.layout.view_logout, null, false, component);
  }

  public static ViewLogoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from view_logout.
    return (ViewLogoutBinding)bind(component, view, R.layout.view_logout);
  }
}
