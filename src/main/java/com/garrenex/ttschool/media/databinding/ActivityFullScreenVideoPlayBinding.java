/*
 * Declares the binding for the full-screen video layout, holding its back image, network reminder
 * view, ExoPlayer PlayerView and name text as final fields. Each inflate and bind overload
 * resolves to inflateInternal or bind with the activity_full_screen_video_play layout id. They use
 * DataBindingUtil's default component unless one is passed in.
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

import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.view.VideoNetworkRemindView;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class ActivityFullScreenVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVideoPlayBack;

  @NonNull
  public final VideoNetworkRemindView networkView;

  @NonNull
  public final PlayerView playView;

  @NonNull
  public final TextView tvVideoName;

  /**
   * Views arrive in field-declaration order, which is not their slot order in the mapped bindings
   * array. A subclass must cast each slot and pass it in this parameter order. Because the four
   * types differ, a wrong slot shows up as a ClassCastException at construction.
   */
  protected ActivityFullScreenVideoPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivVideoPlayBack, VideoNetworkRemindView networkView,
      PlayerView playView, TextView tvVideoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVideoPlayBack = ivVideoPlayBack;
    this.networkView = networkView;
    this.playView = playView;
    this.tvVideoName = tvVideoName;
  }

  @NonNull
  public static ActivityFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The inflated root is added to root only when attachToRoot is true. In both cases the binding
    // keeps references to all four views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivityFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenVideoPlayBinding>inflateInternal(inflater, R.layout.activity_full_screen_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivityFullScreenVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFullScreenVideoPlayBinding>inflateInternal(inflater, R.layout.activity_full_screen_video_play, null, false, component);
  }

  public static ActivityFullScreenVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static ActivityFullScreenVideoPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an activity_full_screen_video_play tree, because the layout id
    // picks which binding class bind builds.
    return (ActivityFullScreenVideoPlayBinding)bind(component, view, R.layout.activity_full_screen_video_play);
  }
}
