/*
 * Exposes typed handles to three views of the activity_mine_coupons layout: a MagicIndicator, a
 * ViewPagerSkip and a TitleBarView. Each is kept in a final field that the constructor sets once.
 * Static inflate overloads build the view tree from the layout resource, and the bind overloads
 * wrap a tree already inflated from it. The non-deprecated forms pass DataBindingUtil's default
 * component to the deprecated forms, which call into ViewDataBinding with
 * R.layout.activity_mine_coupons.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.coms.magicindicator.MagicIndicator;
import com.garrenex.coms.sview.ViewPagerSkip;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.discovery.R;

@SuppressWarnings("unused")
public abstract class ActivityMineCouponsBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mineCouponsMi;

  @NonNull
  public final ViewPagerSkip mineCouponsVp;

  @NonNull
  public final TitleBarView titleView;

  /**
   * Subclasses hand in the views already located and cast. The order (indicator, pager, title bar)
   * must match what the subclass passes.
   */
  protected ActivityMineCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mineCouponsMi, ViewPagerSkip mineCouponsVp, TitleBarView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineCouponsMi = mineCouponsMi;
    this.mineCouponsVp = mineCouponsVp;
    this.titleView = titleView;
  }

  /**
   * root may be null. With attachToRoot true the inflated tree is appended to it.
   */
  @NonNull
  public static ActivityMineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineCouponsBinding>inflateInternal(inflater, R.layout.activity_mine_coupons, root, attachToRoot, component);
  }

  /**
   * Forwards to the overload below, which inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityMineCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMineCouponsBinding>inflateInternal(inflater, R.layout.activity_mine_coupons, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mine_coupons.
   */
  public static ActivityMineCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (ActivityMineCouponsBinding)bind(component, view, R.layout.activity_mine_coupons);
  }
}
