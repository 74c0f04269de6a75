/*
 * Declares the typed binding for the lyric fragment layout, which exposes its single LrcView, and
 * supplies static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component argument fill in the data binding library's default
 * component and then take the same path as the deprecated overloads. The concrete subclass does
 * the actual view lookup.
 */
package com.garrenex.ttschool.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.view.lyric.LrcView;

public abstract class FragmentMediaPlayLyricBinding extends ViewDataBinding {
  @NonNull
  public final LrcView lrcView;

  /**
   * Receives the LrcView that the subclass has already found in the layout, so the final field is
   * set once before any caller can see the binding.
   */
  protected FragmentMediaPlayLyricBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LrcView lrcView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lrcView = lrcView;
  }

  @NonNull
  public static FragmentMediaPlayLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaPlayLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaPlayLyricBinding>inflateInternal(inflater, R.layout.fragment_media_play_lyric, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMediaPlayLyricBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from a
    // container until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaPlayLyricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaPlayLyricBinding>inflateInternal(inflater, R.layout.fragment_media_play_lyric, null, false, component);
  }

  public static FragmentMediaPlayLyricBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaPlayLyricBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to an existing view, and the cast holds only if that view was inflated from
    // fragment_media_play_lyric.
    return (FragmentMediaPlayLyricBinding)bind(component, view, R.layout.fragment_media_play_lyric);
  }
}
