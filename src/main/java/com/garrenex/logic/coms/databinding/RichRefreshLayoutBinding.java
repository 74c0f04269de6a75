/*
 * Typed access to the views of the rich refresh layout: a SmartRefreshLayout root and the
 * RecyclerView it wraps. Each inflate or bind overload ends in ViewDataBinding's inflateInternal
 * or bind for rich_refresh_layout, and the resulting binding fills the fields through the
 * protected constructor. The short overloads supply DataBindingUtil's default component and then
 * defer to the explicit-component forms.
 */
package com.garrenex.logic.coms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.widgets.refresh.SmartRefreshLayout;

/**
 * Holds the views of rich_refresh_layout: each view with an id has a public final field.
 */
public abstract class RichRefreshLayoutBinding extends ViewDataBinding {
  /**
   * The layout's root view, which wraps the list for pull-to-refresh and load-more.
   */
  @NonNull
  public final SmartRefreshLayout richRefreshSrfl;

  @NonNull
  public final RecyclerView richRefreshRv;

  /**
   * Gets the root and the list as they were mapped from the inflated tree.
   */
  protected RichRefreshLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout richRefreshSrfl, RecyclerView richRefreshRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richRefreshSrfl = richRefreshSrfl;
    this.richRefreshRv = richRefreshRv;
  }

  @NonNull
  public static RichRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent; parent can still supply
    // layout params when it is false.
    return ViewDataBinding.<RichRefreshLayoutBinding>inflateInternal(inflater, R.layout.rich_refresh_layout, parent, attachToParent, component);
  }

  @NonNull
  public static RichRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RichRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root gets no container layout params and is not attached.
    return ViewDataBinding.<RichRefreshLayoutBinding>inflateInternal(inflater, R.layout.rich_refresh_layout, null, false, component);
  }

  public static RichRefreshLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RichRefreshLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of rich_refresh_layout for the cast to hold.
    return (RichRefreshLayoutBinding)bind(component, view, R.layout.rich_refresh_layout);
  }
}
