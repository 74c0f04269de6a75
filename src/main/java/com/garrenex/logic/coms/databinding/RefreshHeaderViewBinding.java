/*
 * Typed access to the two views of the refresh header layout. Every inflate and bind entry point
 * funnels into ViewDataBinding's inflateInternal or bind, which produce the binding instance and
 * fill the fields through the protected constructor. The overloads without a component pass
 * DataBindingUtil's default component, so each pair shares the explicit-component path.
 */
package com.garrenex.logic.coms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.logic.coms.R;

/**
 * Holds the views of refresh_header_view: each view with an id has a public final field.
 */
public abstract class RefreshHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView refreshHeaderLoadingIv;

  @NonNull
  public final TextView refreshHeaderTipTv;

  /**
   * Receives the views already mapped from the inflated tree; _localFieldCount is how many
   * observable fields the binding watches.
   */
  protected RefreshHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView refreshHeaderLoadingIv, TextView refreshHeaderTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshHeaderLoadingIv = refreshHeaderLoadingIv;
    this.refreshHeaderTipTv = refreshHeaderTipTv;
  }

  @NonNull
  public static RefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates refresh_header_view into parent, attaching the root only when attachToParent is
    // true, and returns the binding created for that root.
    return ViewDataBinding.<RefreshHeaderViewBinding>inflateInternal(inflater, R.layout.refresh_header_view, parent, attachToParent, component);
  }

  @NonNull
  public static RefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return ViewDataBinding.<RefreshHeaderViewBinding>inflateInternal(inflater, R.layout.refresh_header_view, null, false, component);
  }

  public static RefreshHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of refresh_header_view; the cast assumes the binding found for
    // that layout is of this type.
    return (RefreshHeaderViewBinding)bind(component, view, R.layout.refresh_header_view);
  }
}
