/*
 * Holds eight views of the upgrade layout as final fields: five TextViews, an ImageView, a
 * ProgressBar and a RelativeLayout. Static factories inflate R.layout.layout_upgrade_view or bind
 * an existing hierarchy. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

public abstract class LayoutUpgradeViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView upgradeCloseIv;
    @NonNull
    public final TextView upgradeContentTv;
    @NonNull
    public final ProgressBar upgradePb;
    @NonNull
    public final TextView upgradePercentTv;
    @NonNull
    public final RelativeLayout upgradeProgressInfoRl;
    @NonNull
    public final TextView upgradeRateTv;
    @NonNull
    public final TextView upgradeSizeTv;
    @NonNull
    public final TextView upgradeVersionTv;

    /**
     * The parameters follow the field order, and the subclass passes views it has already located.
     * Every field is final, so each is assigned once here and never changes.
     */
    protected LayoutUpgradeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView upgradeCloseIv
        , TextView upgradeContentTv
        , ProgressBar upgradePb
        , TextView upgradePercentTv
        , RelativeLayout upgradeProgressInfoRl
        , TextView upgradeRateTv
        , TextView upgradeSizeTv
        , TextView upgradeVersionTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.upgradeCloseIv = upgradeCloseIv;
        this.upgradeContentTv = upgradeContentTv;
        this.upgradePb = upgradePb;
        this.upgradePercentTv = upgradePercentTv;
        this.upgradeProgressInfoRl = upgradeProgressInfoRl;
        this.upgradeRateTv = upgradeRateTv;
        this.upgradeSizeTv = upgradeSizeTv;
        this.upgradeVersionTv = upgradeVersionTv;
    }


    @NonNull
    public static LayoutUpgradeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Equivalent to the four-argument overload called with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUpgradeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. When it is false, root
        // only supplies layout parameters, and a null root supplies none.
        return ViewDataBinding.<LayoutUpgradeViewBinding>inflateInternal(inflater, R.layout.layout_upgrade_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutUpgradeViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutUpgradeViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the caller must place the returned root view.
        return ViewDataBinding.<LayoutUpgradeViewBinding>inflateInternal(inflater, R.layout.layout_upgrade_view, null, false, component);
    }


    public static LayoutUpgradeViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutUpgradeViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout resource on the given view and narrows it to this
        // type.
        return (LayoutUpgradeViewBinding)bind(component, view, R.layout.layout_upgrade_view);
    }

}
