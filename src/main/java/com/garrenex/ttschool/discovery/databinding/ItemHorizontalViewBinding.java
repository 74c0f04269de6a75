/*
 * Holds typed references to eight views of item_horizontal_view, plus the static factories that
 * create a binding for that layout. The inflate overloads route to ViewDataBinding.inflateInternal
 * with this layout id, and the bind overloads route to ViewDataBinding.bind. Where no component is
 * given, DataBindingUtil.getDefaultComponent() is used. ItemHorizontalViewBindingImpl fills the
 * fields. The layout root is a RelativeLayout kept only inside that subclass, so none of the
 * fields here is the root.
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
 * Typed handles for R.layout.item_horizontal_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemHorizontalViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewShadow;

  /**
   * The parameters are alphabetical by field name. A subclass passing views must follow that
   * order, not the layout's order.
   */
  protected ItemHorizontalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivPlay,
      LinearLayout ln,
      TextView tvDesc,
      TextView tvNum,
      TextView tvTag,
      TextView tvTitle,
      View viewShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ln = ln;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewShadow = viewShadow;
  }

  @NonNull
  public static ItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. root may be null, in which case no parent layout
    // params apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHorizontalViewBinding>inflateInternal(inflater, R.layout.item_horizontal_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root is detached.
    return ViewDataBinding.<ItemHorizontalViewBinding>inflateInternal(inflater, R.layout.item_horizontal_view, null, false, component);
  }

  /**
   * The view must be the root of a item_horizontal_view tree.
   */
  public static ItemHorizontalViewBinding bind(@NonNull View view) {
    // Wraps an existing tree and reuses its views instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHorizontalViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the lookup builds, and the result is cast to this
    // type.
    return (ItemHorizontalViewBinding)bind(component, view, R.layout.item_horizontal_view);
  }
}
