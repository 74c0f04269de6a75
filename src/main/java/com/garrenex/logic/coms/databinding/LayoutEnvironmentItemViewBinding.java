/*
 * Data-binding base type for layout_environment_item_view. It exposes the root LinearLayout as
 * itemLl, plus a TextView and an ImageView, and offers static inflate and bind factories. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * ones, which work against R.layout.layout_environment_item_view through ViewDataBinding. A
 * concrete subclass fills the three final fields through the protected constructor.
 */
package com.garrenex.logic.coms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.logic.coms.R;

/**
 * Holds the views of layout_environment_item_view: each view with an id has a public final field.
 */
public abstract class LayoutEnvironmentItemViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLl;

  @NonNull
  public final TextView textTv;

  @NonNull
  public final ImageView checkIv;

  protected LayoutEnvironmentItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLl, TextView textTv, ImageView checkIv) {
    // The Impl passes slot 0, the root, and then slots 1 and 2, in this order. Each field is set
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLl = itemLl;
    this.textTv = textTv;
    this.checkIv = checkIv;
  }

  @NonNull
  public static LayoutEnvironmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEnvironmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<LayoutEnvironmentItemViewBinding>inflateInternal(inflater, R.layout.layout_environment_item_view, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutEnvironmentItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEnvironmentItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to build params from and are
    // dropped.
    return ViewDataBinding.<LayoutEnvironmentItemViewBinding>inflateInternal(inflater, R.layout.layout_environment_item_view, null, false, component);
  }

  public static LayoutEnvironmentItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEnvironmentItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binder pick the binding class; the cast fits only a view inflated
    // from this layout.
    return (LayoutEnvironmentItemViewBinding)bind(component, view, R.layout.layout_environment_item_view);
  }
}
