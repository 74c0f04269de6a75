/*
 * Exposes ten views of item_my_play as typed fields and provides the static ways to obtain a
 * binding for that layout. Inflating goes through ViewDataBinding.inflateInternal with this layout
 * id. Wrapping an existing tree goes through ViewDataBinding.bind. The short overloads supply
 * DataBindingUtil.getDefaultComponent(). ItemMyPlayBindingImpl passes the views to the protected
 * constructor and maps the layout root to ln.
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
 * Typed handles for R.layout.item_my_play. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class ItemMyPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * In ItemMyPlayBindingImpl this is slot 0, the root of the inflated tree.
   */
  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final RelativeLayout rlBody;

  /**
   * Comes before rlBody in layout order: slot 1 versus slot 3.
   */
  @NonNull
  public final RelativeLayout rlDate;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBodyLine;

  /**
   * Takes ten views, alphabetical by field name. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemMyPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      LinearLayout ln,
      RelativeLayout rlBody,
      RelativeLayout rlDate,
      TextView tvDate,
      TextView tvDesc,
      TextView tvNum,
      TextView tvState,
      TextView tvTitle,
      View viewBodyLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ln = ln;
    this.rlBody = rlBody;
    this.rlDate = rlDate;
    this.tvDate = tvDate;
    this.tvDesc = tvDesc;
    this.tvNum = tvNum;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.viewBodyLine = viewBodyLine;
  }

  @NonNull
  public static ItemMyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyPlayBinding>inflateInternal(inflater, R.layout.item_my_play, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the parent is null and attach is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMyPlayBinding>inflateInternal(inflater, R.layout.item_my_play, null, false, component);
  }

  /**
   * The view must be the root of a item_my_play tree.
   */
  public static ItemMyPlayBinding bind(@NonNull View view) {
    // Creates a binding over views that already exist instead of inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.item_my_play, and the returned binding is cast to this type.
    return (ItemMyPlayBinding)bind(component, view, R.layout.item_my_play);
  }
}
