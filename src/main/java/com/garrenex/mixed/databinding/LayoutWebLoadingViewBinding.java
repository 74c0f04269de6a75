package com.garrenex.mixed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.mixed.R;

/**
 * This is the binding for layout_web_loading_view. The four view fields are final and assigned
 * once in the constructor.
 */
public abstract class LayoutWebLoadingViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingPr;

  @NonNull
  public final TextView loadingTipTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final RelativeLayout webLoadingRl;

  protected LayoutWebLoadingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingPr, TextView loadingTipTv, TextView progressTv, RelativeLayout webLoadingRl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingPr = loadingPr;
    this.loadingTipTv = loadingTipTv;
    this.progressTv = progressTv;
    this.webLoadingRl = webLoadingRl;
  }

  @NonNull
  public static LayoutWebLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static LayoutWebLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return ViewDataBinding.<LayoutWebLoadingViewBinding>inflateInternal(inflater, R.layout.layout_web_loading_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWebLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static LayoutWebLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller must add the returned root
    // view.
    return ViewDataBinding.<LayoutWebLoadingViewBinding>inflateInternal(inflater, R.layout.layout_web_loading_view, null, false, component);
  }

  public static LayoutWebLoadingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding library to avoid circular dependencies.
   *
   * @deprecated Use {@link #bind(View)} as call back receives more specific binding type
   */
  @Deprecated
  public static LayoutWebLoadingViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from layout_web_loading_view.
    return (LayoutWebLoadingViewBinding)bind(component, view, R.layout.layout_web_loading_view);
  }
}
