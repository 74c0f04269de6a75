/*
 * Declares the binding type for course_select_pop_view, exposing its one id-bearing child,
 * courseListLl, and the static ways to obtain an instance. inflate creates the view tree and its
 * binding together, while bind wraps a tree that already exists; the overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that
 * take it.
 */
package com.garrenex.ttschool.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.course.R;

public abstract class CourseSelectPopViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout courseListLl;

  protected CourseSelectPopViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout courseListLl) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the concrete binding found by id, and final afterwards.
    this.courseListLl = courseListLl;
  }

  @NonNull
  public static CourseSelectPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CourseSelectPopViewBinding>inflateInternal(inflater, R.layout.course_select_pop_view, root, attachToRoot, component);
  }

  @NonNull
  public static CourseSelectPopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CourseSelectPopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned detached, and LayoutInflater
    // applies no parent layout params to it.
    return ViewDataBinding.<CourseSelectPopViewBinding>inflateInternal(inflater, R.layout.course_select_pop_view, null, false, component);
  }

  public static CourseSelectPopViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CourseSelectPopViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolution goes through the data binding mapper, so the view must be the root of
    // course_select_pop_view with its layout tag still set.
    return (CourseSelectPopViewBinding)bind(component, view, R.layout.course_select_pop_view);
  }
}
