package com.garrenex.logic.coms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.widgets.refresh.SmartRefreshLayout;

/**
 * This class holds all {@link ViewDataBinding} for the layout.
 *
 * This class is a convenience class intended to simplify working with views.  After acquiring
 * a binding class, all of the views in the layout are accessible through the public final
 * fields.  If a view in a layout has an ID, in the binding class, a public final field is
 * created to hold that view.
 */
public abstract class XRefreshRecyclerViewBinding extends ViewDataBinding {
  /**
   * Binding for the included loading layout; the constructor registers it as contained, so its
   * rebinds run from this binding.
   */
  @NonNull
  public final ClRefreshLoadingViewBinding loadingView;

  @NonNull
  public final RelativeLayout refreshViewRl;

  @NonNull
  public final FrameLayout topContainerFl;

  @NonNull
  public final RecyclerView xRefreshRecyclerRlv;

  @NonNull
  public final SmartRefreshLayout xRefreshSrfl;

  protected XRefreshRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClRefreshLoadingViewBinding loadingView, RelativeLayout refreshViewRl,
      FrameLayout topContainerFl, RecyclerView xRefreshRecyclerRlv, SmartRefreshLayout xRefreshSrfl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingView = loadingView;
    // Marks loadingView as owned by this binding, so its pending bindings run from this binding's
    // executeBindings instead of being scheduled on their own.
    setContainedBinding(this.loadingView);
    this.refreshViewRl = refreshViewRl;
    this.topContainerFl = topContainerFl;
    this.xRefreshRecyclerRlv = xRefreshRecyclerRlv;
    this.xRefreshSrfl = xRefreshSrfl;
  }

  /**
   * Inflates x_refresh_recycler_view with the default binding component; the root is added to
   * parent only when attachToParent is true.
   */
  @NonNull
  public static XRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<XRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.x_refresh_recycler_view, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static XRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static XRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<XRefreshRecyclerViewBinding>inflateInternal(inflater, R.layout.x_refresh_recycler_view, null, false, component);
  }

  /**
   * Binds an already inflated view; the view must be the root of x_refresh_recycler_view.
   */
  public static XRefreshRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static XRefreshRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (XRefreshRecyclerViewBinding)bind(component, view, R.layout.x_refresh_recycler_view);
  }
}
