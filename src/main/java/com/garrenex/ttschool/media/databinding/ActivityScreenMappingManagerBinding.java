/*
 * Declares the typed view fields for activity_screen_mapping_manager and the static factories that
 * create a binding for it. The inflate overloads all end in inflateInternal with this layout id.
 * The bind overloads pass an existing view and the same id to the base bind. A concrete subclass
 * supplies the views through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrenex.ttschool.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.media.R;

/**
 * Binding for activity_screen_mapping_manager: the title bar, the searching row, the device list and the error block.
 */
public abstract class ActivityScreenMappingManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvDevices;

  @NonNull
  public final TitleBarView titleView;

  @NonNull
  public final TextView tvErrorReason;

  @NonNull
  public final TextView tvErrorWay;

  @NonNull
  public final TextView tvResarch;

  /**
   * The seven views are stored in final fields, so every one must be supplied here and none can be
   * replaced afterwards.
   */
  protected ActivityScreenMappingManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llError, LinearLayout llSearch, RecyclerView rvDevices, TitleBarView titleView, TextView tvErrorReason, TextView tvErrorWay, TextView tvResarch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llError = llError;
    this.llSearch = llSearch;
    this.rvDevices = rvDevices;
    this.titleView = titleView;
    this.tvErrorReason = tvErrorReason;
    this.tvErrorWay = tvErrorWay;
    this.tvResarch = tvResarch;
  }

  @NonNull
  public static ActivityScreenMappingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument overload with the default component, so both entry points
    // inflate the same way.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenMappingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // If attachToParent is false, parent still shapes the root's layout parameters through the
    // inflater but does not receive the root as a child.
    return ViewDataBinding.<ActivityScreenMappingManagerBinding>inflateInternal(inflater, R.layout.activity_screen_mapping_manager, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityScreenMappingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component; the resulting root has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenMappingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root's layout attributes have no container to
    // resolve against, and the caller must add the view.
    return ViewDataBinding.<ActivityScreenMappingManagerBinding>inflateInternal(inflater, R.layout.activity_screen_mapping_manager, null, false, component);
  }

  public static ActivityScreenMappingManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScreenMappingManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; the base bind receives the matching layout
    // id.
    return (ActivityScreenMappingManagerBinding)bind(component, view, R.layout.activity_screen_mapping_manager);
  }
}
