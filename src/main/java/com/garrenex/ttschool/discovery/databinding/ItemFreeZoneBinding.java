/*
 * Collects twenty-two views of the item_free_zone layout into typed final fields and provides
 * static inflate and bind calls. The views are the root LinearLayout plus three groups of seven,
 * each made of two RelativeLayouts, two ImageViews and three TextViews. Overloads without a
 * component add DataBindingUtil.getDefaultComponent() and defer to the deprecated variants. Those
 * variants are the only ones that call ViewDataBinding with R.layout.item_free_zone.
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
 * Typed handles for R.layout.item_free_zone. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemFreeZoneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;

  /**
   * ivPlay belongs to the first group (slot 4, next to iv_first at 3), even though its name lacks
   * First, unlike ivSecondPlay and ivThirdPlay.
   */
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivSecondPlay;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivThirdPlay;

  /**
   * ln is bound from bindings[0] in ItemFreeZoneBindingImpl, so it is the layout's root.
   */
  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RelativeLayout rlImageFirst;

  @NonNull
  public final RelativeLayout rlImageSecond;

  @NonNull
  public final RelativeLayout rlImageThird;

  @NonNull
  public final RelativeLayout rlSecond;

  @NonNull
  public final RelativeLayout rlThird;

  @NonNull
  public final TextView tvFirstDesc;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstNum;

  @NonNull
  public final TextView tvSecondDesc;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondNum;

  @NonNull
  public final TextView tvThirdDesc;

  @NonNull
  public final TextView tvThirdName;

  @NonNull
  public final TextView tvThirdNum;

  /**
   * Twenty-two positional arguments, many sharing a type, are stored by position alone. In
   * ItemFreeZoneBindingImpl, for example, tvFirstDesc gets bindings[7] from tv_first_desc. Any
   * inserted or reordered parameter must therefore be mirrored there exactly.
   */
  protected ItemFreeZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst,
      ImageView ivPlay,
      ImageView ivSecond,
      ImageView ivSecondPlay,
      ImageView ivThird,
      ImageView ivThirdPlay,
      LinearLayout ln,
      RelativeLayout rlFirst,
      RelativeLayout rlImageFirst,
      RelativeLayout rlImageSecond,
      RelativeLayout rlImageThird,
      RelativeLayout rlSecond,
      RelativeLayout rlThird,
      TextView tvFirstDesc,
      TextView tvFirstName,
      TextView tvFirstNum,
      TextView tvSecondDesc,
      TextView tvSecondName,
      TextView tvSecondNum,
      TextView tvThirdDesc,
      TextView tvThirdName,
      TextView tvThirdNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivPlay = ivPlay;
    this.ivSecond = ivSecond;
    this.ivSecondPlay = ivSecondPlay;
    this.ivThird = ivThird;
    this.ivThirdPlay = ivThirdPlay;
    this.ln = ln;
    this.rlFirst = rlFirst;
    this.rlImageFirst = rlImageFirst;
    this.rlImageSecond = rlImageSecond;
    this.rlImageThird = rlImageThird;
    this.rlSecond = rlSecond;
    this.rlThird = rlThird;
    this.tvFirstDesc = tvFirstDesc;
    this.tvFirstName = tvFirstName;
    this.tvFirstNum = tvFirstNum;
    this.tvSecondDesc = tvSecondDesc;
    this.tvSecondName = tvSecondName;
    this.tvSecondNum = tvSecondNum;
    this.tvThirdDesc = tvThirdDesc;
    this.tvThirdName = tvThirdName;
    this.tvThirdNum = tvThirdNum;
  }

  @NonNull
  public static ItemFreeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters; with true, the view is also
    // added to it.
    return ViewDataBinding.<ItemFreeZoneBinding>inflateInternal(inflater, R.layout.item_free_zone, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreeZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the view is attached to nothing.
    return ViewDataBinding.<ItemFreeZoneBinding>inflateInternal(inflater, R.layout.item_free_zone, null, false, component);
  }

  /**
   * The view must be the root of a item_free_zone tree.
   */
  public static ItemFreeZoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreeZoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Whatever component is passed, null included, reaches ViewDataBinding.bind unchanged.
    return (ItemFreeZoneBinding)bind(component, view, R.layout.item_free_zone);
  }
}
