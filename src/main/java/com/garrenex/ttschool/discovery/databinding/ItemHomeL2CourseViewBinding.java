/*
 * Gives typed access to the eight views of the item_home_l2_course_view layout, and provides the
 * static entry points that build a binding for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Both bind overloads end in
 * ViewDataBinding.bind. The overloads that take no component argument fill in
 * DataBindingUtil.getDefaultComponent(). ItemHomeL2CourseViewBindingImpl passes the view
 * references to the protected constructor, and the layout root becomes contianerRl.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed handles for R.layout.item_home_l2_course_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemHomeL2CourseViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout contianerRl;

  @NonNull
  public final RoundedImageView courseImageRiv;

  @NonNull
  public final TextView courseInfoTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final TextView discountTv;

  @NonNull
  public final TextView nowBuyBtn;

  @NonNull
  public final TextView nowPriceTv;

  @NonNull
  public final TextView originalPriceTv;

  /**
   * Stores the views handed in by a subclass. The parameters are alphabetical by field name, not
   * in layout order, so a subclass must put each view in the matching position. _localFieldCount
   * goes unchanged to ViewDataBinding as the number of observable fields to track; the Impl passes
   * 0.
   */
  protected ItemHomeL2CourseViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout contianerRl,
      RoundedImageView courseImageRiv,
      TextView courseInfoTv,
      TextView courseTitleTv,
      TextView discountTv,
      TextView nowBuyBtn,
      TextView nowPriceTv,
      TextView originalPriceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contianerRl = contianerRl;
    this.courseImageRiv = courseImageRiv;
    this.courseInfoTv = courseInfoTv;
    this.courseTitleTv = courseTitleTv;
    this.discountTv = discountTv;
    this.nowBuyBtn = nowBuyBtn;
    this.nowPriceTv = nowPriceTv;
    this.originalPriceTv = originalPriceTv;
  }

  @NonNull
  public static ItemHomeL2CourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. With a non-null root and attachToRoot false, the
    // inflated root takes the parent's layout params but is not added to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeL2CourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeL2CourseViewBinding>inflateInternal(inflater, R.layout.item_home_l2_course_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeL2CourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeL2CourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHomeL2CourseViewBinding>inflateInternal(inflater, R.layout.item_home_l2_course_view, null, false, component);
  }

  /**
   * The view must be the root of a item_home_l2_course_view tree.
   */
  public static ItemHomeL2CourseViewBinding bind(@NonNull View view) {
    // Resolves a binding over a tree that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeL2CourseViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the lookup produces, and the result is narrowed to
    // this type.
    return (ItemHomeL2CourseViewBinding)bind(component, view, R.layout.item_home_l2_course_view);
  }
}
