/*
 * Exposes a LinearLayout and a TextView from the item_confirm_order_gift layout as typed fields.
 * It provides the usual ways to get the binding: inflate a new tree, under a parent or detached,
 * or bind one that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default one. They then reach inflateInternal or the base bind with this
 * layout's id.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_confirm_order_gift. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemConfirmOrderGiftBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout giftLl;

  @NonNull
  public final TextView giftNameTv;

  /**
   * Stores the views that the implementing class found. In that class the LinearLayout passed here
   * is the root view itself.
   */
  protected ItemConfirmOrderGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout giftLl,
      TextView giftNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftLl = giftLl;
    this.giftNameTv = giftNameTv;
  }

  @NonNull
  public static ItemConfirmOrderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmOrderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the supplied component. A non-null parent provides layout params whether or not the
    // view is attached.
    return ViewDataBinding.<ItemConfirmOrderGiftBinding>inflateInternal(inflater, R.layout.item_confirm_order_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfirmOrderGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemConfirmOrderGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemConfirmOrderGiftBinding>inflateInternal(inflater, R.layout.item_confirm_order_gift, null, false, component);
  }

  /**
   * The view must be the root of a item_confirm_order_gift tree.
   */
  public static ItemConfirmOrderGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConfirmOrderGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id through the base class and casts it.
    return (ItemConfirmOrderGiftBinding)bind(component, view, R.layout.item_confirm_order_gift);
  }
}
