/*
 * Provides typed fields for eight views of item_one_element_view, together with static factories
 * for a binding of that layout. The inflate overloads feed ViewDataBinding.inflateInternal with
 * this layout id, and the bind overloads feed ViewDataBinding.bind. If the component is omitted,
 * DataBindingUtil.getDefaultComponent() is used. ItemOneElementViewBindingImpl constructs the
 * subclass and passes the layout root as ln.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.item_one_element_view. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemOneElementViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  /**
   * This is slot 0 in ItemOneElementViewBindingImpl, that is, the root view.
   */
  @NonNull
  public final LinearLayout ln;

  /**
   * A separate LinearLayout in slot 7, distinct from ln.
   */
  @NonNull
  public final LinearLayout lnTags;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Fields are assigned from parameters in alphabetical order. The subclass must pass each view in
   * the matching position.
   */
  protected ItemOneElementViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivPlay,
      LinearLayout ln,
      LinearLayout lnTags,
      RelativeLayout rlView,
      TextView tvDesc,
      TextView tvTitle,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.ln = ln;
    this.lnTags = lnTags;
    this.rlView = rlView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemOneElementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneElementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOneElementViewBinding>inflateInternal(inflater, R.layout.item_one_element_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOneElementViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOneElementViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOneElementViewBinding>inflateInternal(inflater, R.layout.item_one_element_view, null, false, component);
  }

  /**
   * The view must be the root of a item_one_element_view tree.
   */
  public static ItemOneElementViewBinding bind(@NonNull View view) {
    // Builds the binding over existing views rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneElementViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses which binding class is produced, and the result is cast to this type.
    return (ItemOneElementViewBinding)bind(component, view, R.layout.item_one_element_view);
  }
}
