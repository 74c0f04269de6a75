/*
 * Exposes the three views of the learning share layout, two TextViews and a LinearLayout, as final
 * fields, with static inflate and bind factories tied to R.layout.layout_learning_share_view. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and defer to the
 * deprecated overloads, which call into ViewDataBinding.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

public abstract class LayoutLearningShareViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView circleFriendsShareTv;
    @NonNull
    public final LinearLayout containerRl;
    @NonNull
    public final TextView weixinShareTv;

    /**
     * The subclass passes views it has already found in the inflated hierarchy, in this parameter
     * order, together with its count of observed fields.
     */
    protected LayoutLearningShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView circleFriendsShareTv
        , LinearLayout containerRl
        , TextView weixinShareTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleFriendsShareTv = circleFriendsShareTv;
        this.containerRl = containerRl;
        this.weixinShareTv = weixinShareTv;
    }


    @NonNull
    public static LayoutLearningShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLearningShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root.
        // Otherwise root, if given, only supplies layout parameters.
        return ViewDataBinding.<LayoutLearningShareViewBinding>inflateInternal(inflater, R.layout.layout_learning_share_view, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutLearningShareViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutLearningShareViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the root of the returned binding is detached.
        return ViewDataBinding.<LayoutLearningShareViewBinding>inflateInternal(inflater, R.layout.layout_learning_share_view, null, false, component);
    }


    public static LayoutLearningShareViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutLearningShareViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Narrows the binding found for this layout resource to this abstract type.
        return (LayoutLearningShareViewBinding)bind(component, view, R.layout.layout_learning_share_view);
    }

}
