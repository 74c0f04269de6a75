/*
 * Gives typed access to the item_collect_list layout: two image views, five text views and the
 * LinearLayout that is the layout's root. The inflate overloads create a tree from the resource,
 * and the bind overloads wrap an existing one. ViewDataBinding builds the concrete subclass, which
 * passes each view into the protected constructor.
 */
package com.garrenex.ttschool.mine.databinding;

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

import com.garrenex.ttschool.mine.R;

/**
 * Binding for item_collect_list.
 */
public abstract class ItemCollectListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Holds the layout's root view rather than a child; the subclass fills it from slot 0, the root
   * slot.
   */
  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final TextView tvAuditionTag;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments arrive in alphabetical field order, and the subclass matches each one to its slot.
   */
  protected ItemCollectListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      ImageView ivVideo,
      LinearLayout ln,
      TextView tvAuditionTag,
      TextView tvDuration,
      TextView tvNum,
      TextView tvState,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.ln = ln;
    this.tvAuditionTag = tvAuditionTag;
    this.tvDuration = tvDuration;
    this.tvNum = tvNum;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false, the parent only supplies layout parameters and the row
    // comes back unattached.
    return ViewDataBinding.<ItemCollectListBinding>inflateInternal(inflater, R.layout.item_collect_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout_ attributes on the root have nothing to resolve against
    // until the view is attached.
    return ViewDataBinding.<ItemCollectListBinding>inflateInternal(inflater, R.layout.item_collect_list, null, false, component);
  }

  public static ItemCollectListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated item_collect_list tree and casts the result to this type.
    return (ItemCollectListBinding)bind(component, view, R.layout.item_collect_list);
  }
}
