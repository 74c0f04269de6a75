/*
 * Declares the binding type for item_course_table, exposing seven id-bearing views: the activeRl
 * RelativeLayout, courseItemLl LinearLayout, courseScoreArb rating bar, lockIv image, numberTv and
 * sourceNameTv text views, and the splitV view. inflate builds the layout and its binding
 * together, bind wraps an already inflated tree; the component-free overloads supply
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.garrenex.ttschool.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.course.R;

import per.wsj.library.AndRatingBar;

public abstract class ItemCourseTableBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout activeRl;

  @NonNull
  public final LinearLayout courseItemLl;

  /**
   * An AndRatingBar from the per.wsj.library package, so that library must be on the classpath
   * when this layout is inflated.
   */
  @NonNull
  public final AndRatingBar courseScoreArb;

  @NonNull
  public final ImageView lockIv;

  @NonNull
  public final TextView numberTv;

  @NonNull
  public final TextView sourceNameTv;

  @NonNull
  public final View splitV;

  /**
   * Each argument is stored unchanged into the same-named final field; the parameters are sorted
   * by field name, which the concrete binding must follow when it reads its lookup array.
   */
  protected ItemCourseTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout activeRl, LinearLayout courseItemLl, AndRatingBar courseScoreArb,
      ImageView lockIv, TextView numberTv, TextView sourceNameTv, View splitV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeRl = activeRl;
    this.courseItemLl = courseItemLl;
    this.courseScoreArb = courseScoreArb;
    this.lockIv = lockIv;
    this.numberTv = numberTv;
    this.sourceNameTv = sourceNameTv;
    this.splitV = splitV;
  }

  @NonNull
  public static ItemCourseTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; when it is not and attachToRoot is true, the new view is also added to it.
    return ViewDataBinding.<ItemCourseTableBinding>inflateInternal(inflater, R.layout.item_course_table, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCourseTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCourseTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned unattached.
    return ViewDataBinding.<ItemCourseTableBinding>inflateInternal(inflater, R.layout.item_course_table, null, false, component);
  }

  public static ItemCourseTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCourseTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the mapper, so a view whose tag is not "layout/item_course_table_0" is rejected
    // with IllegalArgumentException.
    return (ItemCourseTableBinding)bind(component, view, R.layout.item_course_table);
  }
}
