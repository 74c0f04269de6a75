/*
 * Holds typed references to the two views of the activity_h5_web_view layout, an H5WebView and a
 * ThemeTextView. It also offers static factories that inflate that layout or attach to an already
 * inflated one. No bindable variables or setters are declared, so instances carry only view
 * references.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityH5WebViewBinding extends ViewDataBinding {

    @NonNull
    public final com.garrenex.mixed.H5WebView h5Hwv;
    @NonNull
    public final com.garrenex.logic.coms.widgets.themes.ThemeTextView headTtv;
    protected ActivityH5WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        @NonNull com.garrenex.mixed.H5WebView h5Hwv,
        @NonNull com.garrenex.logic.coms.widgets.themes.ThemeTextView headTtv) {
        // Stores the views a subclass pulls from its bindings array; _localFieldCount passes
        // straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.h5Hwv = h5Hwv;
        this.headTtv = headTtv;
    }
    @NonNull
    public static ActivityH5WebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityH5WebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root receives the inflated layout only when attachToRoot is true; otherwise it just
        // supplies layout parameters.
        return ((ActivityH5WebViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrenex.ttschool.R.layout.activity_h5_web_view, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityH5WebViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityH5WebViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent: the caller adds the binding's root view to a container itself.
        return ((ActivityH5WebViewBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrenex.ttschool.R.layout.activity_h5_web_view, null, false, component));
    }
    @NonNull
    public static ActivityH5WebViewBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityH5WebViewBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated activity_h5_web_view layout.
        return ((ActivityH5WebViewBinding)bind(component, view, com.garrenex.ttschool.R.layout.activity_h5_web_view));
    }
}
