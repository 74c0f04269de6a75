/*
 * Declares typed handles for the verification screen's title bar, captcha image and code input. It
 * also declares two bindable variables, a VerifyModel and a VerifyViewModel, which are kept in
 * protected fields. Subclasses must implement both setters, and the getters only return those
 * fields, which are null until set. The static inflate and bind methods tie these handles to
 * verification_view using the default component.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.model.VerifyModel;
import com.garrenex.ttschool.view.PassWordLayout;
import com.garrenex.ttschool.viewModel.VerifyViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binding for verification_view: the captcha image, the four-character input and their model.
 */
public abstract class VerificationViewBinding extends ViewDataBinding {
    @NonNull
    public final TitleBarView titleView;
    @NonNull
    public final ImageView verfiyIv;
    @NonNull
    public final PassWordLayout verfiyPl;

    /**
     * The subclass reads it on each binding pass and passes it to the vm when the captcha image is
     * tapped. It may be null.
     */
    @Nullable
    protected VerifyModel mModel;

    /**
     * Used only by the captcha click handler. While it is null, taps do nothing.
     */
    @Nullable
    protected VerifyViewModel mVm;

    protected VerificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBarView titleView
        , ImageView verfiyIv
        , PassWordLayout verfiyPl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.verfiyIv = verfiyIv;
        this.verfiyPl = verfiyPl;
    }

    /**
     * The implementation stores the model, sets the dirty bit and requests a rebind, so the
     * captcha image is drawn again.
     */
    public abstract void setModel(@Nullable VerifyModel model);

    @Nullable
    public VerifyModel getModel() {
        return mModel;
    }

    /**
     * The implementation stores the vm and requests a rebind. The click handler picks up the new
     * value on the next tap.
     */
    public abstract void setVm(@Nullable VerifyViewModel vm);

    @Nullable
    public VerifyViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static VerificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<VerificationViewBinding>inflateInternal(inflater, R.layout.verification_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VerificationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<VerificationViewBinding>inflateInternal(inflater, R.layout.verification_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static VerificationViewBinding bind(@NonNull View view) {
        // The library chooses the binding class from the layout id, and the cast depends on it.
        return (VerificationViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.verification_view);
    }
}
