/*
 * Binds the item_disc_poet_view layout to five typed fields, two of them RecyclerViews, and offers
 * static inflate and bind calls for it. Overloads lacking a component obtain
 * DataBindingUtil.getDefaultComponent() and call the deprecated variants. Only those variants pass
 * the layout id to ViewDataBinding and cast the result.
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
 * Typed handles for R.layout.item_disc_poet_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemDiscPoetViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerPoem;

  @NonNull
  public final RecyclerView recyclerPoet;

  /**
   * rl is bound from bindings[0] in ItemDiscPoetViewBindingImpl, which is the root of the layout.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPoetTitle;

  /**
   * recyclerPoem comes before recyclerPoet here, while their slots run the other way (4 and 3).
   * Because both are RecyclerViews, swapped arguments would pass every type check.
   */
  protected ItemDiscPoetViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerPoem,
      RecyclerView recyclerPoet,
      RelativeLayout rl,
      TextView tvMore,
      TextView tvPoetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerPoem = recyclerPoem;
    this.recyclerPoet = recyclerPoet;
    this.rl = rl;
    this.tvMore = tvMore;
    this.tvPoetTitle = tvPoetTitle;
  }

  @NonNull
  public static ItemDiscPoetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscPoetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends its layout parameters, and attachment happens only when attachToRoot
    // is true.
    return ViewDataBinding.<ItemDiscPoetViewBinding>inflateInternal(inflater, R.layout.item_disc_poet_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDiscPoetViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDiscPoetViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is detached inflation, with no parent and no attachment.
    return ViewDataBinding.<ItemDiscPoetViewBinding>inflateInternal(inflater, R.layout.item_disc_poet_view, null, false, component);
  }

  /**
   * The view must be the root of a item_disc_poet_view tree.
   */
  public static ItemDiscPoetViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDiscPoetViewBinding bind(@NonNull View view, @Nullable Object component) {
    // component may be null and is passed through as is.
    return (ItemDiscPoetViewBinding)bind(component, view, R.layout.item_disc_poet_view);
  }
}
