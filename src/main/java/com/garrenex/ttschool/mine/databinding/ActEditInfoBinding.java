/*
 * Declares the typed view fields for act_edit_info and the static factories that produce a binding
 * for that layout. Every inflate overload ends in inflateInternal with this layout id, and every
 * bind overload passes a view and that id to the base bind. A concrete subclass supplies the seven
 * views through the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.garrenex.ttschool.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.mine.view.UserSexView;
import com.garrenex.ttschool.mine.R;

/**
 * Binding for act_edit_info.
 */
public abstract class ActEditInfoBinding extends ViewDataBinding {
  /**
   * Typed as TextView, unlike etName, which is an EditText, so text input methods of EditText are
   * not available on it.
   */
  @NonNull
  public final TextView etBirth;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivHeadImage;

  @NonNull
  public final TitleBarView titleView;

  @NonNull
  public final TextView tvSave;

  /**
   * usvBoy and usvGirl are two separate UserSexView instances.
   */
  @NonNull
  public final UserSexView usvBoy;

  @NonNull
  public final UserSexView usvGirl;

  /**
   * All seven views go into final fields, so each must be supplied here and none can be swapped
   * later.
   */
  protected ActEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etBirth,
      EditText etName,
      ImageView ivHeadImage,
      TitleBarView titleView,
      TextView tvSave,
      UserSexView usvBoy,
      UserSexView usvGirl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBirth = etBirth;
    this.etName = etName;
    this.ivHeadImage = ivHeadImage;
    this.titleView = titleView;
    this.tvSave = tvSave;
    this.usvBoy = usvBoy;
    this.usvGirl = usvGirl;
  }

  @NonNull
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root still gives the inflated view its layout parameters but does
    // not take it as a child.
    return ViewDataBinding.<ActEditInfoBinding>inflateInternal(inflater, R.layout.act_edit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the view's layout attributes are not resolved against a
    // container, and the caller adds it.
    return ViewDataBinding.<ActEditInfoBinding>inflateInternal(inflater, R.layout.act_edit_info, null, false, component);
  }

  public static ActEditInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this layout.
    return (ActEditInfoBinding)bind(component, view, R.layout.act_edit_info);
  }
}
