/*
 * Exposes the RecyclerView and the title TextView of the home_l2_list_view layout as typed fields.
 * It provides the standard ways to get the binding: inflate a fresh tree, under a parent or
 * detached, or bind an existing one. Each short overload supplies DataBindingUtil's default
 * component. It then delegates to inflateInternal or the base bind with this layout's id.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.home_l2_list_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class HomeL2ListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView l2CourseRv;

  @NonNull
  public final TextView l2ListTitleTv;

  /**
   * The implementing class finds the views in the inflated tree and hands them in. This class only
   * stores them.
   */
  protected HomeL2ListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView l2CourseRv,
      TextView l2ListTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.l2CourseRv = l2CourseRv;
    this.l2ListTitleTv = l2ListTitleTv;
  }

  @NonNull
  public static HomeL2ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. The parent supplies layout params even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeL2ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeL2ListViewBinding>inflateInternal(inflater, R.layout.home_l2_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static HomeL2ListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeL2ListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is returned unattached and its root's layout_
    // attributes are not applied.
    return ViewDataBinding.<HomeL2ListViewBinding>inflateInternal(inflater, R.layout.home_l2_list_view, null, false, component);
  }

  /**
   * The view must be the root of a home_l2_list_view tree.
   */
  public static HomeL2ListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeL2ListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeL2ListViewBinding)bind(component, view, R.layout.home_l2_list_view);
  }
}
