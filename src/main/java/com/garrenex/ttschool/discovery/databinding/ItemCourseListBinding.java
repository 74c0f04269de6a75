/*
 * Exposes twelve views of the item_course_list layout as typed final fields and supplies static
 * calls that inflate the layout or attach to an existing copy of it. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and defer to the deprecated ones. Those
 * pass R.layout.item_course_list to ViewDataBinding and cast what comes back.
 */
package com.garrenex.ttschool.discovery.databinding;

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

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_course_list. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemCourseListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivStudyState;

  /**
   * ln receives bindings[0] in ItemCourseListBindingImpl, so it holds the layout's root view
   * rather than a child.
   */
  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final LinearLayout lnContent;

  @NonNull
  public final TextView tvAuditionTag;

  @NonNull
  public final TextView tvDownloadState;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are filled strictly by argument position. Swapping two arguments of the same type, such
   * as two of the four ImageViews, would still type-check but point the fields at the wrong views.
   */
  protected ItemCourseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivLock,
      ImageView ivSelect,
      ImageView ivStudyState,
      LinearLayout ln,
      LinearLayout lnContent,
      TextView tvAuditionTag,
      TextView tvDownloadState,
      TextView tvDuration,
      TextView tvNum,
      TextView tvState,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.ivSelect = ivSelect;
    this.ivStudyState = ivStudyState;
    this.ln = ln;
    this.lnContent = lnContent;
    this.tvAuditionTag = tvAuditionTag;
    this.tvDownloadState = tvDownloadState;
    this.tvDuration = tvDuration;
    this.tvNum = tvNum;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout parameters; the view joins root only if attachToRoot
    // is true.
    return ViewDataBinding.<ItemCourseListBinding>inflateInternal(inflater, R.layout.item_course_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent-derived layout parameters and is
    // left detached.
    return ViewDataBinding.<ItemCourseListBinding>inflateInternal(inflater, R.layout.item_course_list, null, false, component);
  }

  /**
   * The view must be the root of a item_course_list tree.
   */
  public static ItemCourseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseListBinding bind(@NonNull View view, @Nullable Object component) {
    // Any component, including null, is forwarded unchanged to ViewDataBinding.bind along with the
    // layout id that the cast relies on.
    return (ItemCourseListBinding)bind(component, view, R.layout.item_course_list);
  }
}
