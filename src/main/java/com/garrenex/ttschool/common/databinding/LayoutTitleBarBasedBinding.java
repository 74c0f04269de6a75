/*
 * Data Binding class for layout_title_bar_based, the layout and binding type TitleBarFragment
 * declares. It exposes eight views, among them the TitleBarView titlebar, the DataLoadingView
 * loadingView, the contentCotainer slot and the topRl header area, while the root stays inside
 * ViewDataBinding. Its static factories inflate the layout or wrap an existing view, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.garrenex.ttschool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.R;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.common.view.DataLoadingView;

public abstract class LayoutTitleBarBasedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentCotainer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final DataLoadingView loadingView;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TitleBarView titlebar;

  @NonNull
  public final FrameLayout topContainer;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Stores the views a subclass passes; the parameters are alphabetical by field name, and a
   * subclass must keep that order.
   */
  protected LayoutTitleBarBasedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentCotainer, FrameLayout frameLayout, ImageView ivTop,
      DataLoadingView loadingView, RelativeLayout rlBg, TitleBarView titlebar,
      FrameLayout topContainer, RelativeLayout topRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCotainer = contentCotainer;
    this.frameLayout = frameLayout;
    this.ivTop = ivTop;
    this.loadingView = loadingView;
    this.rlBg = rlBg;
    this.titlebar = titlebar;
    this.topContainer = topContainer;
    this.topRl = topRl;
  }

  @NonNull
  public static LayoutTitleBarBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true attaches the new frame to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload reaches this call, which fixes the layout to
    // R.layout.layout_title_bar_based.
    return ViewDataBinding.<LayoutTitleBarBasedBinding>inflateInternal(inflater, R.layout.layout_title_bar_based, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitleBarBasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBarBasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the frame comes back detached and without container layout
    // parameters.
    return ViewDataBinding.<LayoutTitleBarBasedBinding>inflateInternal(inflater, R.layout.layout_title_bar_based, null, false, component);
  }

  public static LayoutTitleBarBasedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBarBasedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated layout_title_bar_based view instead of inflating again.
    return (LayoutTitleBarBasedBinding)bind(component, view, R.layout.layout_title_bar_based);
  }
}
