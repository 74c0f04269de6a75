/*
 * Declares the binding for the act_course_essay layout and exposes its web view as a final field.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with this
 * layout id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.garrenex.ttschool.media.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.view.webview.HtmlCodeRemindWebView;
import com.garrenex.ttschool.media.R;

public abstract class ActCourseEssayBinding extends ViewDataBinding {
  @NonNull
  public final HtmlCodeRemindWebView webview;

  /**
   * Subclasses pass the web view found in the inflated tree; _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActCourseEssayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlCodeRemindWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webview = webview;
  }

  @NonNull
  public static ActCourseEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActCourseEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCourseEssayBinding>inflateInternal(inflater, R.layout.act_course_essay, root, attachToRoot, component);
  }

  @NonNull
  public static ActCourseEssayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, null, false, DataBindingComponent)
   */
  @Deprecated
  @NonNull
  public static ActCourseEssayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActCourseEssayBinding>inflateInternal(inflater, R.layout.act_course_essay, null, false, component);
  }

  public static ActCourseEssayBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from act_course_essay, since bind uses that
    // layout id to choose the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, DataBindingComponent)
   */
  @Deprecated
  public static ActCourseEssayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type; a view from another layout
    // gives a different binding class.
    return (ActCourseEssayBinding)bind(component, view, R.layout.act_course_essay);
  }
}
