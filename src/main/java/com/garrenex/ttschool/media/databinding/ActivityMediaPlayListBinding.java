/*
 * Holds the four view handles of the media play list layout and the static helpers that produce
 * them. The plain inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_media_play_list. The fields are filled once, through the protected
 * constructor.
 */
package com.garrenex.ttschool.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.media.R;

/**
 * Binding for activity_media_play_list: the play-mode switch, the lesson list and the close button.
 */
public abstract class ActivityMediaPlayListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final RecyclerView rvPlayList;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMode;

  /**
   * Views arrive in field order, and the caller must match it, since the two TextViews could be
   * swapped without any error.
   */
  protected ActivityMediaPlayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMode, RecyclerView rvPlayList, TextView tvClose, TextView tvMode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMode = ivMode;
    this.rvPlayList = rvPlayList;
    this.tvClose = tvClose;
    this.tvMode = tvMode;
  }

  @NonNull
  public static ActivityMediaPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent also adds the inflated root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPlayListBinding>inflateInternal(inflater, R.layout.activity_media_play_list, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMediaPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates unattached, with no parent to resolve the root's layout_ attributes.
    return ViewDataBinding.<ActivityMediaPlayListBinding>inflateInternal(inflater, R.layout.activity_media_play_list, null, false, component);
  }

  /**
   * Wraps an already inflated activity_media_play_list tree; the view should be that tree's root.
   */
  public static ActivityMediaPlayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaPlayListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the returned binding belongs to this layout.
    return (ActivityMediaPlayListBinding)bind(component, view, R.layout.activity_media_play_list);
  }
}
