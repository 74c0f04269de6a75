/*
 * Exposes the gift dialog's close icon and rounded gift image as final fields, along with static
 * factories for dialog_gift_view. The inflate and bind overloads without a component forward to
 * deprecated overloads, passing DataBindingUtil's default component. Those overloads make the one
 * library call, inflateInternal or bind, with this layout id, and the library builds the binding
 * class for it, which fills both fields.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Typed handles for R.layout.dialog_gift_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class DialogGiftViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftCloseIv;

  @NonNull
  public final RoundedImageView giftRiv;

  /**
   * Parameters follow alphabetical field order: close icon first, then the gift image.
   */
  protected DialogGiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView giftCloseIv,
      RoundedImageView giftRiv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftCloseIv = giftCloseIv;
    this.giftRiv = giftRiv;
  }

  @NonNull
  public static DialogGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root gives a detached tree. Otherwise the tree is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogGiftViewBinding>inflateInternal(inflater, R.layout.dialog_gift_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and forwards to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return ViewDataBinding.<DialogGiftViewBinding>inflateInternal(inflater, R.layout.dialog_gift_view, null, false, component);
  }

  /**
   * The view must be the root of a dialog_gift_view tree.
   */
  public static DialogGiftViewBinding bind(@NonNull View view) {
    // Wraps an existing gift dialog tree, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGiftViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to a subclass of this binding.
    return (DialogGiftViewBinding)bind(component, view, R.layout.dialog_gift_view);
  }
}
