/*
 * Exposes six views of the course detail top layout as public fields: one ImageView, two
 * LinearLayouts and three TextViews. Static methods inflate R.layout.top_course_detail or attach
 * to an existing root of it. They return the concrete binding that the data binding library builds
 * for that layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * to the deprecated overloads, which call inflateInternal or bind with that id.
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
 * Typed handles for R.layout.top_course_detail. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class TopCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llTitleContaienr;

  @NonNull
  public final LinearLayout lnTags;

  @NonNull
  public final TextView tvLearnNum;

  @NonNull
  public final TextView tvSmallTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass supplies these views already found in the inflated tree, in this parameter order.
   */
  protected TopCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      LinearLayout llTitleContaienr,
      LinearLayout lnTags,
      TextView tvLearnNum,
      TextView tvSmallTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.llTitleContaienr = llTitleContaienr;
    this.lnTags = lnTags;
    this.tvLearnNum = tvLearnNum;
    this.tvSmallTitle = tvSmallTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TopCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // detached.
    return ViewDataBinding.<TopCourseDetailBinding>inflateInternal(inflater, R.layout.top_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static TopCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<TopCourseDetailBinding>inflateInternal(inflater, R.layout.top_course_detail, null, false, component);
  }

  /**
   * The view must be the root of a top_course_detail tree.
   */
  public static TopCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from this layout id.
    return (TopCourseDetailBinding)bind(component, view, R.layout.top_course_detail);
  }
}
