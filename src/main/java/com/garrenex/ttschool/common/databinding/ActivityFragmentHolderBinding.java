/*
 * Data Binding class for activity_fragment_holder, whose only exposed view is fragmentContainer.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with that
 * layout id, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). Callers receive the concrete subclass, typed as this
 * class.
 */
package com.garrenex.ttschool.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.R;

public abstract class ActivityFragmentHolderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityFragmentHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows the LayoutInflater rule: true adds the inflated view to root, while
    // false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFragmentHolderBinding>inflateInternal(inflater, R.layout.activity_fragment_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is not attached anywhere and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityFragmentHolderBinding>inflateInternal(inflater, R.layout.activity_fragment_holder, null, false, component);
  }

  public static ActivityFragmentHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFragmentHolderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from activity_fragment_holder instead of inflating a new one.
    return (ActivityFragmentHolderBinding)bind(component, view, R.layout.activity_fragment_holder);
  }
}
