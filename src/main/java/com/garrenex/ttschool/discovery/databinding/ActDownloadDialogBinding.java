/*
 * Exposes typed handles to the eight views of the act_download_dialog layout: a CheckedTextView,
 * two TextViews, a SmartRefreshLayout, a RecyclerView, a DataLoadingView, a plain View and the
 * LinearLayout ln. Callers get an instance from the static inflate overloads, which create the
 * view tree from the layout resource. The bind overloads instead wrap a tree already inflated from
 * that resource. Both paths go through ViewDataBinding, which returns an object whose constructor
 * fills these final fields once, so they stay tied to that one view tree.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.common.view.DataLoadingView;
import com.garrenex.ttschool.discovery.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public abstract class ActDownloadDialogBinding extends ViewDataBinding {
  @NonNull
  public final CheckedTextView cbAll;

  @NonNull
  public final LinearLayout ln;

  @NonNull
  public final DataLoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final View viewTop;

  /**
   * Protected so only a subclass can build it. The views arrive already located and cast.
   * _localFieldCount is passed through so the base class can size its table of observed fields.
   */
  protected ActDownloadDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckedTextView cbAll, LinearLayout ln, DataLoadingView loadingView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvCancel, TextView tvDownload, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAll = cbAll;
    this.ln = ln;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvCancel = tvCancel;
    this.tvDownload = tvDownload;
    this.viewTop = viewTop;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true the inflated tree is added to
   * root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActDownloadDialogBinding>inflateInternal(inflater, R.layout.act_download_dialog, root, attachToRoot, component);
  }

  /**
   * Forwards to the overload below, which passes a null parent and attachToRoot false, so the
   * returned tree is detached.
   */
  @NonNull
  public static ActDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActDownloadDialogBinding>inflateInternal(inflater, R.layout.act_download_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from act_download_dialog instead of inflating a new one.
   */
  public static ActDownloadDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActDownloadDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast to this type.
    return (ActDownloadDialogBinding)bind(component, view, R.layout.act_download_dialog);
  }
}
