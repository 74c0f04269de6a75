/*
 * Holds typed references to the four views of the mine_list_view_holder layout: an icon, a title,
 * a subtitle and a right arrow. The static inflate and bind methods are the entry points, and each
 * passes this layout's resource id to ViewDataBinding. The subclass constructor resolves the views
 * and hands them to the protected constructor below. Callers then read the public fields instead
 * of looking views up by id.
 */
package com.garrenex.ttschool.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.mine.R;

/**
 * Binding for mine_list_view_holder.
 */
public abstract class MineListViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The four views arrive already resolved and cast by the subclass. The fields are final, so they
   * stay fixed for the binding's lifetime, and _localFieldCount passes straight through to
   * ViewDataBinding.
   */
  protected MineListViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      ImageView rightArrow,
      TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rightArrow = rightArrow;
    this.subTitle = subTitle;
    this.title = title;
  }

  @NonNull
  public static MineListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which stays null unless the app sets one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the
    // inflated view itself.
    return ViewDataBinding.<MineListViewHolderBinding>inflateInternal(inflater, R.layout.mine_list_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MineListViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineListViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated root gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<MineListViewHolderBinding>inflateInternal(inflater, R.layout.mine_list_view_holder, null, false, component);
  }

  public static MineListViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineListViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from mine_list_view_holder.
    return (MineListViewHolderBinding)bind(component, view, R.layout.mine_list_view_holder);
  }
}
