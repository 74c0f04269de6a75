/*
 * Declares the binding type for item_course_list_group, exposing three id-bearing children: the
 * courseListRv RecyclerView and the weekTv and weekTimeTv TextViews. Instances come from inflate,
 * which builds the view tree with its binding, or from bind, which wraps an existing tree; the
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated ones
 * that take it.
 */
package com.garrenex.ttschool.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.course.R;

public abstract class ItemCourseListGroupBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView courseListRv;

  @NonNull
  public final TextView weekTimeTv;

  @NonNull
  public final TextView weekTv;

  /**
   * Views arrive in field-name order, not layout order, so the concrete binding reads its lookup
   * array out of sequence to match.
   */
  protected ItemCourseListGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView courseListRv, TextView weekTimeTv, TextView weekTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseListRv = courseListRv;
    this.weekTimeTv = weekTimeTv;
    this.weekTv = weekTv;
  }

  @NonNull
  public static ItemCourseListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is not null and attachToRoot is true, the inflated view is added to root; the
    // binding is returned either way.
    return ViewDataBinding.<ItemCourseListGroupBinding>inflateInternal(inflater, R.layout.item_course_list_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root is detached and has no parent layout params applied.
    return ViewDataBinding.<ItemCourseListGroupBinding>inflateInternal(inflater, R.layout.item_course_list_group, null, false, component);
  }

  public static ItemCourseListGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseListGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Goes through the data binding mapper, so the view must be this layout's root with its tag
    // still set.
    return (ItemCourseListGroupBinding)bind(component, view, R.layout.item_course_list_group);
  }
}
