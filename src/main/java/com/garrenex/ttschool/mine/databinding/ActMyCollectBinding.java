/*
 * Gives typed access to the act_my_collect layout through three final fields: a title bar, a
 * sliding tab strip and a ViewPager. The inflate overloads build the view tree from the layout
 * resource, and the bind overloads wrap a tree that already exists. All of them go through
 * ViewDataBinding, which creates the concrete subclass, and that subclass passes each view into
 * the protected constructor.
 */
package com.garrenex.ttschool.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.mine.R;

/**
 * Binding for act_my_collect.
 */
public abstract class ActMyCollectBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout slideBar;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final ViewPager vpContent;

  /**
   * Receives views the subclass has already found, so nothing here searches the tree. The local
   * field count tells ViewDataBinding how many observable fields to track.
   */
  protected ActMyCollectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout slideBar,
      TitleBarView titleBar,
      ViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideBar = slideBar;
    this.titleBar = titleBar;
    this.vpContent = vpContent;
  }

  @NonNull
  public static ActMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMyCollectBinding>inflateInternal(inflater, R.layout.act_my_collect, root, attachToRoot, component);
  }

  @NonNull
  public static ActMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached. Its layout_ attributes have no
    // parent to size against until the caller adds it to one.
    return ViewDataBinding.<ActMyCollectBinding>inflateInternal(inflater, R.layout.act_my_collect, null, false, component);
  }

  public static ActMyCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMyCollectBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library lookup for the act_my_collect layout id and casts the result to
    // this type.
    return (ActMyCollectBinding)bind(component, view, R.layout.act_my_collect);
  }
}
