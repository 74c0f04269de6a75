/*
 * Exposes the activity_wallet layout as typed final fields: a title bar, amount and charge text
 * views, a WalletChargeView and two PayButtonView instances. Callers get an instance from the
 * inflate overloads, which create the tree from the resource, or from the bind overloads, which
 * wrap an existing tree. In both cases ViewDataBinding builds the concrete subclass, and that
 * subclass's constructor supplies each view here.
 */
package com.garrenex.ttschool.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.mine.view.PayButtonView;
import com.garrenex.ttschool.mine.view.WalletChargeView;
import com.garrenex.ttschool.mine.R;

/**
 * Binding for activity_wallet.
 */
public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final PayButtonView payViewWx;

  @NonNull
  public final PayButtonView payViewZfb;

  @NonNull
  public final TitleBarView titleView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final WalletChargeView walletChargeView;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout. The subclass
   * is what matches each array slot to the right parameter.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PayButtonView payViewWx,
      PayButtonView payViewZfb,
      TitleBarView titleView,
      TextView tvAmount,
      TextView tvCharge,
      WalletChargeView walletChargeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payViewWx = payViewWx;
    this.payViewZfb = payViewZfb;
    this.titleView = titleView;
    this.tvAmount = tvAmount;
    this.tvCharge = tvCharge;
    this.walletChargeView = walletChargeView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout parameters for the
    // new tree's top view, and the tree comes back unattached.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the top view do not become parameters
    // until the caller attaches it.
    return ViewDataBinding.<ActivityWalletBinding>inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for this view under the activity_wallet id and casts it to
    // this type.
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
