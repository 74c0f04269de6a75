/*
 * Data Binding class for layout_top_image, exposing a single ImageView, ivTop. Its factories
 * inflate the layout fresh or wrap an existing view, return the concrete binding typed as this
 * class, and use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.garrenex.ttschool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.R;

public abstract class LayoutTopImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTop;

  /**
   * A subclass passes the view found for ivTop, and this constructor only stores it.
   */
  protected LayoutTopImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTop = ivTop;
  }

  @NonNull
  public static LayoutTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // true attaches the inflated image to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopImageBinding>inflateInternal(inflater, R.layout.layout_top_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is detached and has no container layout parameters.
    return ViewDataBinding.<LayoutTopImageBinding>inflateInternal(inflater, R.layout.layout_top_image, null, false, component);
  }

  public static LayoutTopImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from layout_top_image rather than inflating a new one.
    return (LayoutTopImageBinding)bind(component, view, R.layout.layout_top_image);
  }
}
