/*
 * Declares the three rounded image handles of the top discovery view layout and the static ways to
 * obtain them. inflate builds a fresh tree from top_discovery_view, optionally inside a parent.
 * bind wraps an existing tree. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work through ViewDataBinding.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed handles for R.layout.top_discovery_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class TopDiscoveryViewBinding extends ViewDataBinding {
  /**
   * The generated subclass fills this from slot 2 of the mapped views, even though it is the first
   * parameter here.
   */
  @NonNull
  public final RoundedImageView ivCourseIv;

  @NonNull
  public final RoundedImageView ivFreeIv;

  @NonNull
  public final RoundedImageView trainingIv;

  /**
   * The parameter order is the field order above, so a caller must pass the views in that order,
   * not in slot order.
   */
  protected TopDiscoveryViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivCourseIv,
      RoundedImageView ivFreeIv,
      RoundedImageView trainingIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCourseIv = ivCourseIv;
    this.ivFreeIv = ivFreeIv;
    this.trainingIv = trainingIv;
  }

  @NonNull
  public static TopDiscoveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopDiscoveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopDiscoveryViewBinding>inflateInternal(inflater, R.layout.top_discovery_view, root, attachToRoot, component);
  }

  @NonNull
  public static TopDiscoveryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TopDiscoveryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<TopDiscoveryViewBinding>inflateInternal(inflater, R.layout.top_discovery_view, null, false, component);
  }

  /**
   * The view must be the root of a top_discovery_view tree.
   */
  public static TopDiscoveryViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopDiscoveryViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps the view's existing tree rather than inflating a new one, and casts the result to this
    // type.
    return (TopDiscoveryViewBinding)bind(component, view, R.layout.top_discovery_view);
  }
}
