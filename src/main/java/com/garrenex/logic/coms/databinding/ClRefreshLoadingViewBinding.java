/*
 * Data-binding base type for the cl_refresh_loading_view layout. It exposes its five views with
 * ids as final fields and offers static inflate and bind factories. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones, which work
 * against R.layout.cl_refresh_loading_view through ViewDataBinding. The root itself has no field;
 * a concrete subclass fills the five fields through the protected constructor.
 */
package com.garrenex.logic.coms.databinding;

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

import com.garrenex.logic.coms.R;

/**
 * Holds the views of cl_refresh_loading_view: each view with an id has a public final field.
 */
public abstract class ClRefreshLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout renderRl;

  @NonNull
  public final TextView renderTipTv;

  @NonNull
  public final RelativeLayout noDataRl;

  @NonNull
  public final ImageView noDataIv;

  @NonNull
  public final TextView noDataTipTv;

  protected ClRefreshLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout renderRl, TextView renderTipTv, RelativeLayout noDataRl, ImageView noDataIv, TextView noDataTipTv) {
    // Argument order is the contract with the Impl, which passes binding slots 1 to 5 in this same
    // order. Swapping two arguments of the same type would still compile but would mix the views
    // up.
    super(_bindingComponent, _root, _localFieldCount);
    this.renderRl = renderRl;
    this.renderTipTv = renderTipTv;
    this.noDataRl = noDataRl;
    this.noDataIv = noDataIv;
    this.noDataTipTv = noDataTipTv;
  }

  @NonNull
  public static ClRefreshLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClRefreshLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout params and the view is not added to
    // it.
    return ViewDataBinding.<ClRefreshLoadingViewBinding>inflateInternal(inflater, R.layout.cl_refresh_loading_view, parent, attachToParent, component);
  }

  @NonNull
  public static ClRefreshLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ClRefreshLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have nothing to build params from and are
    // dropped.
    return ViewDataBinding.<ClRefreshLoadingViewBinding>inflateInternal(inflater, R.layout.cl_refresh_loading_view, null, false, component);
  }

  public static ClRefreshLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClRefreshLoadingViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binder pick the binding class; the cast fits only a view inflated
    // from this layout.
    return (ClRefreshLoadingViewBinding)bind(component, view, R.layout.cl_refresh_loading_view);
  }
}
