/*
 * Declares the typed handle for the header image of the training camp list, along with static
 * factories for it. The two inflate overloads differ only in parent and attach arguments, and both
 * use the default component. bind wraps an existing tree of training_top_view.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binding for training_top_view, the header image of the training camp list.
 */
public abstract class TrainingTopViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView trainingTopIv;

    protected TrainingTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView trainingTopIv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainingTopIv = trainingTopIv;
    }

    @NonNull
    public static TrainingTopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root gives a detached tree. Otherwise the tree is attached only when attachToRoot
        // is true.
        return ViewDataBinding.<TrainingTopViewBinding>inflateInternal(inflater, R.layout.training_top_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainingTopViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return ViewDataBinding.<TrainingTopViewBinding>inflateInternal(inflater, R.layout.training_top_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TrainingTopViewBinding bind(@NonNull View view) {
        // The library picks the binding class from the layout id, and the cast relies on that.
        return (TrainingTopViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.training_top_view);
    }
}
