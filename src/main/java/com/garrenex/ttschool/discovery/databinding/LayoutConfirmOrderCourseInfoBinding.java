/*
 * Exposes five views of the confirm-order course info layout as public fields: a RoundedImageView,
 * three TextViews and a RecyclerView. Static methods inflate
 * R.layout.layout_confirm_order_course_info or attach to an existing root of it. They return the
 * concrete binding that the data binding library builds for that layout id. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which call inflateInternal or bind.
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
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed handles for R.layout.layout_confirm_order_course_info. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class LayoutConfirmOrderCourseInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView courseImageRiv;

  @NonNull
  public final TextView courseInfoTv;

  @NonNull
  public final TextView coursePriceTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final RecyclerView giftsRv;

  /**
   * The subclass fills these parameters from its slot array. Their order (image, info, price,
   * title, list) differs from the layout's slot order.
   */
  protected LayoutConfirmOrderCourseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView courseImageRiv,
      TextView courseInfoTv,
      TextView coursePriceTv,
      TextView courseTitleTv,
      RecyclerView giftsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseImageRiv = courseImageRiv;
    this.courseInfoTv = courseInfoTv;
    this.coursePriceTv = coursePriceTv;
    this.courseTitleTv = courseTitleTv;
    this.giftsRv = giftsRv;
  }

  @NonNull
  public static LayoutConfirmOrderCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case attachToRoot has no parent to attach to.
    return ViewDataBinding.<LayoutConfirmOrderCourseInfoBinding>inflateInternal(inflater, R.layout.layout_confirm_order_course_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderCourseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderCourseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree is unattached; the caller adds it to a container.
    return ViewDataBinding.<LayoutConfirmOrderCourseInfoBinding>inflateInternal(inflater, R.layout.layout_confirm_order_course_info, null, false, component);
  }

  /**
   * The view must be the root of a layout_confirm_order_course_info tree.
   */
  public static LayoutConfirmOrderCourseInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmOrderCourseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from this layout id.
    return (LayoutConfirmOrderCourseInfoBinding)bind(component, view, R.layout.layout_confirm_order_course_info);
  }
}
