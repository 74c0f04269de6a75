/*
 * Data binding for the share dialog layout that exposes its close icon and two share text views as
 * fields once the layout is inflated or bound. Every inflate overload ends in inflateInternal with
 * the same layout resource, and the bind overloads cast the result of ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil's default component. A concrete subclass
 * supplies the three views through the protected constructor.
 */
package com.garrenex.ttschool.appcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.appcommon.R;

public abstract class LayoutShareDialogViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView circleFriendsShareTv;

  @NonNull
  public final ImageView shareCloseIv;

  @NonNull
  public final TextView weixinShareTv;

  /**
   * The view fields are final and assigned once here, so after construction they can be read
   * directly.
   */
  protected LayoutShareDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView circleFriendsShareTv, ImageView shareCloseIv, TextView weixinShareTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleFriendsShareTv = circleFriendsShareTv;
    this.shareCloseIv = shareCloseIv;
    this.weixinShareTv = weixinShareTv;
  }

  @NonNull
  public static LayoutShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareDialogViewBinding>inflateInternal(inflater, R.layout.layout_share_dialog_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is unattached and gets no parent
    // layout params.
    return ViewDataBinding.<LayoutShareDialogViewBinding>inflateInternal(inflater, R.layout.layout_share_dialog_view, null, false, component);
  }

  public static LayoutShareDialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of the share dialog layout.
    return (LayoutShareDialogViewBinding)bind(component, view, R.layout.layout_share_dialog_view);
  }
}
