/*
 * Declares the typed handles of the top course list view layout and the static entry points that
 * create them. Each inflate overload without a component passes DataBindingUtil's default
 * component to the deprecated overload that takes one. That overload has
 * ViewDataBinding.inflateInternal inflate top_course_list_view and build the binding. bind does
 * the same for a tree that is already inflated.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.top_course_list_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class TopCourseListViewBinding extends ViewDataBinding {
  /**
   * In the generated subclass this is the layout's root view itself, taken from slot 0.
   */
  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final TextView tvState;

  protected TopCourseListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ln,
      TextView tvState) {
    // The generated subclass passes a local field count of 0, since the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ln = ln;
    this.tvState = tvState;
  }

  @NonNull
  public static TopCourseListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopCourseListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopCourseListViewBinding>inflateInternal(inflater, R.layout.top_course_list_view, root, attachToRoot, component);
  }

  @NonNull
  public static TopCourseListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopCourseListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is inflated unattached, so its layout_ attributes are not resolved
    // against any container.
    return ViewDataBinding.<TopCourseListViewBinding>inflateInternal(inflater, R.layout.top_course_list_view, null, false, component);
  }

  /**
   * The view must be the root of a top_course_list_view tree.
   */
  public static TopCourseListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopCourseListViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tree was inflated from top_course_list_view.
    return (TopCourseListViewBinding)bind(component, view, R.layout.top_course_list_view);
  }
}
