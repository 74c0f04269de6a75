/*
 * Wraps the item_disc_horizontal_view layout in four typed view references, one of them a
 * RecyclerView, and provides inflate and bind entry points. Overloads without a component look up
 * the default component and route through the deprecated overloads. Those deprecated overloads are
 * the only ones that call into ViewDataBinding.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_disc_horizontal_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemDiscHorizontalViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rl is given bindings[0] by ItemDiscHorizontalViewBindingImpl, which makes it the root of the
   * layout.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument position alone decides each field. recyclerView comes first here even though it sits
   * last in the layout's slot order.
   */
  protected ItemDiscHorizontalViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      RelativeLayout rl,
      TextView tvMore,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.rl = rl;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDiscHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false only borrows root's layout parameters.
    return ViewDataBinding.<ItemDiscHorizontalViewBinding>inflateInternal(inflater, R.layout.item_disc_horizontal_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscHorizontalViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscHorizontalViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false together mean the view is created detached.
    return ViewDataBinding.<ItemDiscHorizontalViewBinding>inflateInternal(inflater, R.layout.item_disc_horizontal_view, null, false, component);
  }

  /**
   * The view must be the root of a item_disc_horizontal_view tree.
   */
  public static ItemDiscHorizontalViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscHorizontalViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view's tree having been inflated from item_disc_horizontal_view.
    return (ItemDiscHorizontalViewBinding)bind(component, view, R.layout.item_disc_horizontal_view);
  }
}
