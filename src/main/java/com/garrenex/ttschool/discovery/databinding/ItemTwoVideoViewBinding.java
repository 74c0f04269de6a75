/*
 * Gives typed access to fifteen views of item_two_video_view and provides the static factories
 * that create a binding for it. Most views come in pairs, one plain and one with a 2 suffix. There
 * are also rlFirst, rlSecond and a single ln. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is filled in where no component is
 * given. A subclass supplies the views through the protected constructor, which is the only place
 * the fields are set.
 */
package com.garrenex.ttschool.discovery.databinding;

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

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_two_video_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemTwoVideoViewBinding extends ViewDataBinding {
  /**
   * ivCover and ivCover2 are distinct views of the same type, so mixing them up in a subclass
   * still compiles and casts.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivCover2;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlImg2;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * A plain View, like viewBg2, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBg2;

  /**
   * Fifteen parameters in alphabetical field order, so ivCover2 follows ivCover and tvDesc2
   * follows tvDesc. A subclass must pass the views in exactly this order.
   */
  protected ItemTwoVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivCover2,
      LinearLayout ln,
      RelativeLayout rlFirst,
      RelativeLayout rlImg,
      RelativeLayout rlImg2,
      RelativeLayout rlSecond,
      TextView tvDesc,
      TextView tvDesc2,
      TextView tvNum,
      TextView tvNum2,
      TextView tvTitle,
      TextView tvTitle2,
      View viewBg,
      View viewBg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivCover2 = ivCover2;
    this.ln = ln;
    this.rlFirst = rlFirst;
    this.rlImg = rlImg;
    this.rlImg2 = rlImg2;
    this.rlSecond = rlSecond;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvNum = tvNum;
    this.tvNum2 = tvNum2;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewBg = viewBg;
    this.viewBg2 = viewBg2;
  }

  @NonNull
  public static ItemTwoVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same result as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTwoVideoViewBinding>inflateInternal(inflater, R.layout.item_two_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTwoVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTwoVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTwoVideoViewBinding>inflateInternal(inflater, R.layout.item_two_video_view, null, false, component);
  }

  /**
   * The view must be the root of a item_two_video_view tree.
   */
  public static ItemTwoVideoViewBinding bind(@NonNull View view) {
    // Creates the binding over an existing item_two_video_view tree instead of inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTwoVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id and casts the result to this type.
    return (ItemTwoVideoViewBinding)bind(component, view, R.layout.item_two_video_view);
  }
}
