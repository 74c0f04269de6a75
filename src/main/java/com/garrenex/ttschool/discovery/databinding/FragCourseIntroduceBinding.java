/*
 * Exposes the WebView of the frag_course_introduce layout as a typed field. It offers the usual
 * ways to get the binding: inflate a new tree, with or without a parent, or bind a tree that is
 * already inflated. Every overload ends in inflateInternal or the base bind with this layout's id.
 * The shorter overloads supply DataBindingUtil's default component.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * Typed handles for R.layout.frag_course_introduce. Each field is set once in the constructor and is never null.
 */
@SuppressWarnings("unused")
public abstract class FragCourseIntroduceBinding extends ViewDataBinding {
  @NonNull
  public final WebView webview;

  protected FragCourseIntroduceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  /**
   * When a parent is given, it supplies layout params. The view is added to that parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragCourseIntroduceBinding>inflateInternal(inflater, R.layout.frag_course_introduce, root, attachToRoot, component);
  }

  @NonNull
  public static FragCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from XML are not applied, because
    // LayoutInflater has no parent to build params from.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragCourseIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragCourseIntroduceBinding>inflateInternal(inflater, R.layout.frag_course_introduce, null, false, component);
  }

  /**
   * The view must be the root of a frag_course_introduce tree.
   */
  public static FragCourseIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragCourseIntroduceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout id through the base class and casts it to the abstract
    // type.
    return (FragCourseIntroduceBinding)bind(component, view, R.layout.frag_course_introduce);
  }
}
