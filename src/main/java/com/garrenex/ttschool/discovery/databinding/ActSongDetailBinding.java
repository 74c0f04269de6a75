/*
 * Holds final, typed references to the nineteen id-bearing views of the act_song_detail layout.
 * These are an AppBarLayout, a CollapsingToolbarLayout, a Toolbar, five ImageViews, five
 * TextViews, the LinearLayout lnFunctionBar, the RelativeLayout lnTop, a SmartRefreshLayout, a
 * RecyclerView, a DataLoadingView and a plain View. The constructor copies each argument into the
 * field of the same name, so every field points into the single view tree this binding was created
 * for. Static inflate overloads create that tree from the layout resource, and bind overloads wrap
 * one already inflated. The overloads without a component forward DataBindingUtil's default
 * component.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.view.DataLoadingView;
import com.garrenex.ttschool.discovery.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public abstract class ActSongDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout lnFunctionBar;

  @NonNull
  public final RelativeLayout lnTop;

  @NonNull
  public final DataLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCollection;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPlayAll;

  @NonNull
  public final TextView tvSongTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  /**
   * Parameters follow the fields in alphabetical order, and a subclass must pass views in exactly
   * this order. Several share a type, so swapping two ImageViews or two TextViews would still
   * compile but wire the wrong view.
   */
  protected ActSongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbarLayout, ImageView ivBack,
      ImageView ivCollect, ImageView ivDownload, ImageView ivShare, ImageView ivTop,
      LinearLayout lnFunctionBar, RelativeLayout lnTop, DataLoadingView loadingView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, Toolbar toolbar,
      TextView tvCollection, TextView tvDesc, TextView tvPlayAll, TextView tvSongTitle,
      TextView tvTitle, View view) {
    // _localFieldCount is handed to the base class so it can size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDownload = ivDownload;
    this.ivShare = ivShare;
    this.ivTop = ivTop;
    this.lnFunctionBar = lnFunctionBar;
    this.lnTop = lnTop;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvCollection = tvCollection;
    this.tvDesc = tvDesc;
    this.tvPlayAll = tvPlayAll;
    this.tvSongTitle = tvSongTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  /**
   * With attachToRoot true the inflated tree is appended to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding.inflateInternal with this layout's resource id, carrying the
    // deprecated component argument along.
    return ViewDataBinding.<ActSongDetailBinding>inflateInternal(inflater, R.layout.act_song_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActSongDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which passes a null parent and attachToRoot false, so the
    // result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActSongDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActSongDetailBinding>inflateInternal(inflater, R.layout.act_song_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from act_song_detail, using the default component.
   */
  public static ActSongDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActSongDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (ActSongDetailBinding)bind(component, view, R.layout.act_song_detail);
  }
}
