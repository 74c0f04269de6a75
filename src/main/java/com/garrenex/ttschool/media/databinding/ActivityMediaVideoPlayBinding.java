/*
 * Declares the typed view fields for activity_media_video_play and the static factories that
 * produce a binding for that layout. Every inflate overload ends in inflateInternal with this
 * layout id. Every bind overload hands an existing view to the base bind with the same id. A
 * concrete subclass fills the fields through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for activity_media_video_play: the lesson video player with its back button, titles, full-screen button and network notice.
 */
public abstract class ActivityMediaVideoPlayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFullScreen;

  @NonNull
  public final ImageView ivVideoPlayBack;

  @NonNull
  public final VideoNetworkRemindView networkView;

  @NonNull
  public final PlayerView playView;

  @NonNull
  public final TextView tvMediaVideoPlayName;

  @NonNull
  public final TextView tvName;

  /**
   * Each view is stored once in a final field, so a subclass must supply all six here and none can
   * be swapped later.
   */
  protected ActivityMediaVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFullScreen, ImageView ivVideoPlayBack, VideoNetworkRemindView networkView, PlayerView playView, TextView tvMediaVideoPlayName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFullScreen = ivFullScreen;
    this.ivVideoPlayBack = ivVideoPlayBack;
    this.networkView = networkView;
    this.playView = playView;
    this.tvMediaVideoPlayName = tvMediaVideoPlayName;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityMediaVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates to the four-argument overload with the default component, so both paths share one
    // inflation route.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent is still used by the inflater to build the root's
    // layout parameters, but the root is not added to it.
    return ViewDataBinding.<ActivityMediaVideoPlayBinding>inflateInternal(inflater, R.layout.activity_media_video_play, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMediaVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component; the root ends up with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMediaVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the root's layout attributes get no container to resolve
    // against, and the caller must add the view itself.
    return ViewDataBinding.<ActivityMediaVideoPlayBinding>inflateInternal(inflater, R.layout.activity_media_video_play, null, false, component);
  }

  public static ActivityMediaVideoPlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMediaVideoPlayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout; the base bind is told which layout id to
    // expect.
    return (ActivityMediaVideoPlayBinding)bind(component, view, R.layout.activity_media_video_play);
  }
}
