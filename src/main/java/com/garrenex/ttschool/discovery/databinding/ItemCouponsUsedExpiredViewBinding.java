/*
 * Exposes three TextViews and an ImageView of the item_coupons_used_expired_view layout as typed
 * fields. It offers the usual ways to get the binding: inflate a new tree, under a parent or
 * detached, or bind one that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default. They then reach inflateInternal or the base bind with this layout's
 * id.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_coupons_used_expired_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemCouponsUsedExpiredViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponsMoneyTv;

  @NonNull
  public final TextView couponsNameTv;

  @NonNull
  public final ImageView couponsSignatureIv;

  @NonNull
  public final TextView validityTimeTv;

  /**
   * The ImageView is the third parameter here, and the implementing class passes slot 4 in that
   * place. The parameter order and that call must change together.
   */
  protected ItemCouponsUsedExpiredViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView couponsMoneyTv,
      TextView couponsNameTv,
      ImageView couponsSignatureIv,
      TextView validityTimeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponsMoneyTv = couponsMoneyTv;
    this.couponsNameTv = couponsNameTv;
    this.couponsSignatureIv = couponsSignatureIv;
    this.validityTimeTv = validityTimeTv;
  }

  @NonNull
  public static ItemCouponsUsedExpiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null parent supplies layout params. The view joins that parent only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsUsedExpiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCouponsUsedExpiredViewBinding>inflateInternal(inflater, R.layout.item_coupons_used_expired_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCouponsUsedExpiredViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCouponsUsedExpiredViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the tree unattached with no parent, so the root's layout_ attributes from XML are
    // not applied.
    return ViewDataBinding.<ItemCouponsUsedExpiredViewBinding>inflateInternal(inflater, R.layout.item_coupons_used_expired_view, null, false, component);
  }

  /**
   * The view must be the root of a item_coupons_used_expired_view tree.
   */
  public static ItemCouponsUsedExpiredViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponsUsedExpiredViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id in the base class and casts it.
    return (ItemCouponsUsedExpiredViewBinding)bind(component, view, R.layout.item_coupons_used_expired_view);
  }
}
