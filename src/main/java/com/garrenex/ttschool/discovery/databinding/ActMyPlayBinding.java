/*
 * Gives typed access to the two id-bearing views of the act_my_play layout, a TitleBarView and a
 * RecyclerView, held in final fields that the constructor sets once. Callers obtain an instance
 * through the static inflate overloads, which create the view tree from the layout resource, or
 * through bind, which wraps a tree already inflated from it. Each overload without a component
 * argument forwards DataBindingUtil's default component to its deprecated twin.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.discovery.R;

@SuppressWarnings("unused")
public abstract class ActMyPlayBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Only subclasses call this, passing views already located and cast. The layout's root is
   * reached through getRoot, not through a field here.
   */
  protected ActMyPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActMyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.act_my_play under root. The returned object is cast to this type.
    return ViewDataBinding.<ActMyPlayBinding>inflateInternal(inflater, R.layout.act_my_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActMyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the view tree is returned detached.
    return ViewDataBinding.<ActMyPlayBinding>inflateInternal(inflater, R.layout.act_my_play, null, false, component);
  }

  public static ActMyPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMyPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind returns a general ViewDataBinding.
    return (ActMyPlayBinding)bind(component, view, R.layout.act_my_play);
  }
}
