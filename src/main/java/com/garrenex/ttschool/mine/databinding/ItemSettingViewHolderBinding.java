/*
 * Exposes the item_setting_view_holder layout as typed fields: a title, a subtitle, an arrow image
 * and a SwitchCompat. The inflate overloads create the tree from the resource, and the bind
 * overloads wrap one that already exists. ViewDataBinding creates the concrete subclass, which
 * supplies each view to the protected constructor.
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
import androidx.appcompat.widget.SwitchCompat;

import com.garrenex.ttschool.mine.R;

/**
 * Binding for item_setting_view_holder.
 */
public abstract class ItemSettingViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in alphabetical order by field name, and the subclass decides which array slot
   * feeds each one.
   */
  protected ItemSettingViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView rightArrow,
      TextView subTitle,
      SwitchCompat switchView,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rightArrow = rightArrow;
    this.subTitle = subTitle;
    this.switchView = switchView;
    this.title = title;
  }

  @NonNull
  public static ItemSettingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new views are added to root, but the binding still covers the
    // layout's own top view.
    return ViewDataBinding.<ItemSettingViewHolderBinding>inflateInternal(inflater, R.layout.item_setting_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the root's layout_ attributes wait until the caller
    // adds the view to a parent.
    return ViewDataBinding.<ItemSettingViewHolderBinding>inflateInternal(inflater, R.layout.item_setting_view_holder, null, false, component);
  }

  public static ItemSettingViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing tree by the layout id and casts the result to this type.
    return (ItemSettingViewHolderBinding)bind(component, view, R.layout.item_setting_view_holder);
  }
}
