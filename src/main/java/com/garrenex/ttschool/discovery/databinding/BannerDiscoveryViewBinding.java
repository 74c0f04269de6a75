/*
 * Exposes the discovery header's banner, top background image and top placeholder view as final
 * fields, along with static factories that inflate the layout or wrap an existing tree of it. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads that take one explicitly. Those forward to the library's inflateInternal or
 * bind with R.layout.banner_discovery_view, so every path ends in the same library call.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;
import com.youth.banner.Banner;

/**
 * Typed handles for R.layout.banner_discovery_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class BannerDiscoveryViewBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final View viewTopHolder;

  /**
   * Parameters are in alphabetical order by field name, not in slot order. The subclass casts each
   * slot to fit this order.
   */
  protected BannerDiscoveryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner,
      ImageView ivTopBg,
      View viewTopHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.ivTopBg = ivTopBg;
    this.viewTopHolder = viewTopHolder;
  }

  @NonNull
  public static BannerDiscoveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so most callers never pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerDiscoveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives a detached tree. Otherwise root supplies layout params, and the tree is
    // added to it only when attachToRoot is true.
    return ViewDataBinding.<BannerDiscoveryViewBinding>inflateInternal(inflater, R.layout.banner_discovery_view, root, attachToRoot, component);
  }

  @NonNull
  public static BannerDiscoveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerDiscoveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot set to false.
    return ViewDataBinding.<BannerDiscoveryViewBinding>inflateInternal(inflater, R.layout.banner_discovery_view, null, false, component);
  }

  /**
   * The view must be the root of a banner_discovery_view tree.
   */
  public static BannerDiscoveryViewBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerDiscoveryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to create for the view. The cast relies
    // on that class extending this one.
    return (BannerDiscoveryViewBinding)bind(component, view, R.layout.banner_discovery_view);
  }
}
