/*
 * Data Binding class for the item_my_course layout, exposing seven views as final fields, the root
 * RelativeLayout rl among them. The static factories either inflate a fresh item or wrap an
 * existing view, and each ends in inflateInternal or bind with R.layout.item_my_course. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(), so most
 * callers only need the inflater, optional parent and attach flag.
 */
package com.garrenex.ttschool.common.databinding;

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

import com.garrenex.ttschool.common.R;

public abstract class ItemMyCourseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout lnTags;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final RelativeLayout rlCover;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the views a subclass hands over, so the subclass must pass them in exactly this
   * parameter order; _localFieldCount is the number of observed local fields it tracks.
   */
  protected ItemMyCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover, LinearLayout lnTags, RelativeLayout rl, RelativeLayout rlCover,
      TextView tvDesc, TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.lnTags = lnTags;
    this.rl = rl;
    this.rlCover = rlCover;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the returned view stays unattached but still takes its layout
    // parameters from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCourseBinding>inflateInternal(inflater, R.layout.item_my_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used here, so the item root gets no container layout parameters.
    return ViewDataBinding.<ItemMyCourseBinding>inflateInternal(inflater, R.layout.item_my_course, null, false, component);
  }

  public static ItemMyCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from item_my_course rather than inflating a new one; the
    // result is cast to this type.
    return (ItemMyCourseBinding)bind(component, view, R.layout.item_my_course);
  }
}
