/*
 * Declares the single cover-image field for fragment_media_play_cover and the static factories
 * that produce a binding for it. Every inflate overload ends in inflateInternal with this layout
 * id. The bind overloads pass an existing view and that id to the base bind. The subclass fills
 * the field through the protected constructor, and overloads without a component use the default
 * one.
 */
package com.garrenex.ttschool.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.media.R;

/**
 * Binding for fragment_media_play_cover; exposes the cover image.
 */
public abstract class FragmentMediaPlayCoverBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  /**
   * The cover view goes into a final field, so it is fixed for the binding's lifetime.
   */
  protected FragmentMediaPlayCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }

  @NonNull
  public static FragmentMediaPlayCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaPlayCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters for the root and does not
    // get it as a child.
    return ViewDataBinding.<FragmentMediaPlayCoverBinding>inflateInternal(inflater, R.layout.fragment_media_play_cover, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMediaPlayCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaPlayCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes are not resolved against a container, and the
    // caller adds the view.
    return ViewDataBinding.<FragmentMediaPlayCoverBinding>inflateInternal(inflater, R.layout.fragment_media_play_cover, null, false, component);
  }

  public static FragmentMediaPlayCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaPlayCoverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (FragmentMediaPlayCoverBinding)bind(component, view, R.layout.fragment_media_play_cover);
  }
}
