/*
 * Typed view binding for the act_course_detail layout. Its fields hold the coordinator and app bar
 * pieces, the tab strip and pager, the bottom bar with audition, price, old price and buy views,
 * the title bar, and a binding for the included top section; ActCourseDetailBindingImpl fills
 * them. The static inflate and bind methods create an instance through ViewDataBinding with the
 * act_course_detail layout id and, unless one is passed, the default DataBindingComponent.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.discovery.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout colla;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * This is the only field that is itself a binding; the rest are plain views.
   */
  @NonNull
  public final TopCourseDetailBinding includeTop;

  @NonNull
  public final LinearLayout llDetailBottom;

  @NonNull
  public final LinearLayout lnBuy;

  @NonNull
  public final LinearLayout lnOldPrice;

  @NonNull
  public final LinearLayout lnPrice;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAudition;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * view and viewLine are held as plain View, so any widget class declared for those ids fits.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Only includeTop is registered with setContainedBinding, so its rebind requests go through this
   * binding; the other arguments are just stored.
   */
  protected ActCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CollapsingToolbarLayout colla, CoordinatorLayout coordinator,
      TopCourseDetailBinding includeTop, LinearLayout llDetailBottom, LinearLayout lnBuy,
      LinearLayout lnOldPrice, LinearLayout lnPrice, SlidingTabLayout tabLayout,
      TitleBarView titleBar, Toolbar toolbar, TextView tvAudition, TextView tvBuy,
      TextView tvOldPrice, TextView tvPrice, TextView tvTitle, View view, View viewLine,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.colla = colla;
    this.coordinator = coordinator;
    this.includeTop = includeTop;
    setContainedBinding(this.includeTop);
    this.llDetailBottom = llDetailBottom;
    this.lnBuy = lnBuy;
    this.lnOldPrice = lnOldPrice;
    this.lnPrice = lnPrice;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toolbar = toolbar;
    this.tvAudition = tvAudition;
    this.tvBuy = tvBuy;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewLine = viewLine;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant of the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_course_detail into root, attaching it only when attachToRoot is
    // true, and returns its binding.
    return ViewDataBinding.<ActCourseDetailBinding>inflateInternal(inflater, R.layout.act_course_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller must add the returned view to a parent.
    return ViewDataBinding.<ActCourseDetailBinding>inflateInternal(inflater, R.layout.act_course_detail, null, false, component);
  }

  public static ActCourseDetailBinding bind(@NonNull View view) {
    // bind wraps a view already inflated from act_course_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for that layout is of this type.
    return (ActCourseDetailBinding)bind(component, view, R.layout.act_course_detail);
  }
}
