package com.garrenex.mixed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.mixed.R;

/**
 * This is the binding for layout_web_hor_loading_view. Both view fields are final and assigned
 * once in the constructor.
 */
public abstract class LayoutWebHorLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar webProgressPb;

  @NonNull
  public final RelativeLayout webProgressRl;

  protected LayoutWebHorLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar webProgressPb, RelativeLayout webProgressRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webProgressPb = webProgressPb;
    this.webProgressRl = webProgressRl;
  }

  @NonNull
  public static LayoutWebHorLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component, so callers never
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid circular dependencies.
   *
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link
   * #inflate(LayoutInflater)} as call back receives more specific binding type
   */
  @NonNull
  @Deprecated
  public static LayoutWebHorLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutWebHorLoadingViewBinding>inflateInternal(inflater, R.layout.layout_web_hor_loading_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWebHorLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid circular dependencies.
   *
   * @deprecated Use {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater)} as call
   * back receives more specific binding type
   */
  @NonNull
  @Deprecated
  public static LayoutWebHorLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller must add the returned root
    // view.
    return ViewDataBinding.<LayoutWebHorLoadingViewBinding>inflateInternal(inflater, R.layout.layout_web_hor_loading_view, null, false, component);
  }

  public static LayoutWebHorLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid circular dependencies.
   *
   * @deprecated Use {@link #bind(View)} as call back receives more specific binding type
   */
  @Deprecated
  public static LayoutWebHorLoadingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_web_hor_loading_view.
    return (LayoutWebHorLoadingViewBinding)bind(component, view, R.layout.layout_web_hor_loading_view);
  }
}
