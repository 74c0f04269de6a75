/*
 * Declares typed view references and the two bindable variables for the activity_bundle_download
 * layout, plus static factories that inflate that layout or bind to an already inflated one.
 * ActivityBundleDownloadBindingImpl supplies setModel and setViewModel and fills the view fields
 * through the protected constructor, so callers obtain an instance only through inflate or bind.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBundleDownloadBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.widget.RelativeLayout bundleContainerRl;
    @NonNull
    public final android.widget.ImageView bundleDownloadIconIv;
    @NonNull
    public final android.widget.ProgressBar bundleDownloadPb;
    @NonNull
    public final android.widget.ImageView courseIv;
    @NonNull
    public final android.widget.ProgressBar downloadDealwithingPr;
    @NonNull
    public final android.widget.TextView downloadRemindTv;
    @Bindable
    protected com.garrenex.ttschool.model.BundleDownloadModel mModel;
    @Bindable
    protected com.garrenex.ttschool.viewModel.BundleDownloadViewModel mViewModel;
    protected ActivityBundleDownloadBinding(Object _bindingComponent, View _root,
        int _localFieldCount, @NonNull android.widget.ImageView backIv,
        @NonNull android.widget.RelativeLayout bundleContainerRl,
        @NonNull android.widget.ImageView bundleDownloadIconIv,
        @NonNull android.widget.ProgressBar bundleDownloadPb, @NonNull android.widget.ImageView courseIv,
        @NonNull android.widget.ProgressBar downloadDealwithingPr,
        @NonNull android.widget.TextView downloadRemindTv) {
        // _localFieldCount is how many observable fields the subclass watches. The view arguments
        // arrive already cast from its bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.bundleContainerRl = bundleContainerRl;
        this.bundleDownloadIconIv = bundleDownloadIconIv;
        this.bundleDownloadPb = bundleDownloadPb;
        this.courseIv = courseIv;
        this.downloadDealwithingPr = downloadDealwithingPr;
        this.downloadRemindTv = downloadRemindTv;
    }
    public abstract void setModel(@Nullable com.garrenex.ttschool.model.BundleDownloadModel Model);
    @Nullable
    public com.garrenex.ttschool.model.BundleDownloadModel getModel() {
        return mModel;
    }

    public abstract void setViewModel(@Nullable com.garrenex.ttschool.viewModel.BundleDownloadViewModel ViewModel);
    @Nullable
    public com.garrenex.ttschool.viewModel.BundleDownloadViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityBundleDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBundleDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root receives the inflated layout only when attachToRoot is true; otherwise it just
        // supplies layout parameters.
        return ((ActivityBundleDownloadBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrenex.ttschool.R.layout.activity_bundle_download, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityBundleDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBundleDownloadBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the caller must add the returned binding's root view to a
        // container itself.
        return ((ActivityBundleDownloadBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.garrenex.ttschool.R.layout.activity_bundle_download, null, false, component));
    }
    @NonNull
    public static ActivityBundleDownloadBinding bind(@NonNull View view) {
        // Wraps an already inflated view, which must be the root of an activity_bundle_download
        // layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBundleDownloadBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ActivityBundleDownloadBinding)bind(component, view, com.garrenex.ttschool.R.layout.activity_bundle_download));
    }
}
