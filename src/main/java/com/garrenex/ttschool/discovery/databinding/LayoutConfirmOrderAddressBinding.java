/*
 * Exposes three views of the confirm-order address layout as public fields: a RelativeLayout and
 * two TextViews. Its static methods either inflate R.layout.layout_confirm_order_address or attach
 * to an existing root of that layout. Each returns the concrete binding the data binding library
 * builds for the layout. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the work through
 * inflateInternal or bind.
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

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.layout_confirm_order_address. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class LayoutConfirmOrderAddressBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout addressInfoRl;

  @NonNull
  public final TextView addressInfoTv;

  @NonNull
  public final TextView noAddressTipTv;

  /**
   * Subclasses pass views already found in the inflated tree, in this parameter order rather than
   * layout order. For example, the implementation's slot 3 (address_info_tv) arrives here as the
   * second view.
   */
  protected LayoutConfirmOrderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout addressInfoRl,
      TextView addressInfoTv,
      TextView noAddressTipTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInfoRl = addressInfoRl;
    this.addressInfoTv = addressInfoTv;
    this.noAddressTipTv = noAddressTipTv;
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConfirmOrderAddressBinding>inflateInternal(inflater, R.layout.layout_confirm_order_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConfirmOrderAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach means the root's layout parameters have no parent to be
    // resolved against.
    return ViewDataBinding.<LayoutConfirmOrderAddressBinding>inflateInternal(inflater, R.layout.layout_confirm_order_address, null, false, component);
  }

  /**
   * The view must be the root of a layout_confirm_order_address tree.
   */
  public static LayoutConfirmOrderAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConfirmOrderAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from this layout id; the cast depends on
    // that id matching.
    return (LayoutConfirmOrderAddressBinding)bind(component, view, R.layout.layout_confirm_order_address);
  }
}
