/*
 * Wraps the item_poet layout with typed access to three views and static factories for its
 * binding. The inflate overloads go to ViewDataBinding.inflateInternal with this layout id, and
 * the bind overloads go to ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is
 * substituted when no component is passed. ItemPoetBindingImpl fills the fields. The root is a
 * separate LinearLayout that the subclass keeps itself, so ln is a child.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_poet. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemPoetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPoet;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final TextView tvAuthor;

  /**
   * Takes three views in alphabetical field order. ItemPoetBindingImpl passes slots 2, 1 and 3 to
   * match.
   */
  protected ItemPoetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPoet,
      LinearLayout ln,
      TextView tvAuthor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPoet = ivPoet;
    this.ln = ln;
    this.tvAuthor = tvAuthor;
  }

  @NonNull
  public static ItemPoetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPoetBinding>inflateInternal(inflater, R.layout.item_poet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPoetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: null parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPoetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPoetBinding>inflateInternal(inflater, R.layout.item_poet, null, false, component);
  }

  /**
   * The view must be the root of a item_poet tree.
   */
  public static ItemPoetBinding bind(@NonNull View view) {
    // Binds to views that are already in place.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPoetBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the binding class, and the result is cast to this type.
    return (ItemPoetBinding)bind(component, view, R.layout.item_poet);
  }
}
