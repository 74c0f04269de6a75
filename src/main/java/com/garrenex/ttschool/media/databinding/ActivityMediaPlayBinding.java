/*
 * Declares the binding for the activity_media_play layout and exposes twenty-one views as final
 * non-null fields. These are eleven ImageViews, four TextViews, a LinearLayout, a SeekBar, a
 * StatusView, a CustomViewPager, an indicator view and a bottom player view. It holds view
 * references only and sets no data. Every static inflate and bind overload resolves to the
 * activity_media_play layout id through inflateInternal or bind, using DataBindingUtil's default
 * component when none is passed.
 */
package com.garrenex.ttschool.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.view.CustomViewPager;
import com.garrenex.ttschool.common.view.StatusView;
import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.view.MediaPlayIndicatorView;
import com.garrenex.ttschool.media.view.MediaPlayerBottomView;

public abstract class ActivityMediaPlayBinding extends ViewDataBinding {
  @NonNull
  public final MediaPlayerBottomView bottomView;

  @NonNull
  public final MediaPlayIndicatorView indicatorVp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivContentList;

  @NonNull
  public final ImageView ivDoc;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout lnTitle;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvTimeAll;

  @NonNull
  public final TextView tvTimeNow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTryLearn;

  /**
   * Each field is set once in the constructor and refers to a view inside this binding's root
   * tree.
   */
  @NonNull
  public final CustomViewPager vpContent;

  /**
   * Parameters follow the fields' alphabetical declaration order. Eleven of them are ImageViews,
   * so a subclass that passes two image slots swapped still compiles and casts, but each of those
   * fields gets the wrong view; ivNext could end up holding the view meant for ivPre.
   */
  protected ActivityMediaPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediaPlayerBottomView bottomView, MediaPlayIndicatorView indicatorVp, ImageView ivBack,
      ImageView ivCollect, ImageView ivContentList, ImageView ivDoc, ImageView ivDownload,
      ImageView ivMode, ImageView ivNext, ImageView ivPlay, ImageView ivPre, ImageView ivShare,
      ImageView ivVideo, LinearLayout lnTitle, SeekBar sbProgress, StatusView statusView,
      TextView tvTimeAll, TextView tvTimeNow, TextView tvTitle, TextView tvTryLearn,
      CustomViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomView = bottomView;
    this.indicatorVp = indicatorVp;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivContentList = ivContentList;
    this.ivDoc = ivDoc;
    this.ivDownload = ivDownload;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPre = ivPre;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.lnTitle = lnTitle;
    this.sbProgress = sbProgress;
    this.statusView = statusView;
    this.tvTimeAll = tvTimeAll;
    this.tvTimeNow = tvTimeNow;
    this.tvTitle = tvTitle;
    this.tvTryLearn = tvTryLearn;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActivityMediaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout root is added to root only when attachToRoot is true. root may be null, and then
    // nothing is attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivityMediaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPlayBinding>inflateInternal(inflater, R.layout.activity_media_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMediaPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so no parent layout params are applied and
    // the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActivityMediaPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMediaPlayBinding>inflateInternal(inflater, R.layout.activity_media_play, null, false, component);
  }

  public static ActivityMediaPlayBinding bind(@NonNull View view) {
    // The view must be the root of an activity_media_play tree, because the layout id passed to
    // bind decides which binding class is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static ActivityMediaPlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMediaPlayBinding)bind(component, view, R.layout.activity_media_play);
  }
}
