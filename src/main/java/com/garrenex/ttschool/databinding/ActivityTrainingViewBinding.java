/*
 * Abstract binding for the training page. It exposes one frame layout as a final field, which the
 * concrete class sets once at construction, plus static factories that inflate or wrap the layout.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binding for activity_training_view: the container of the training camp list fragment.
 */
public abstract class ActivityTrainingViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout trainingContainerFl;

    protected ActivityTrainingViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout trainingContainerFl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once; callers reach the container through this field instead of searching the view
        // tree.
        this.trainingContainerFl = trainingContainerFl;
    }

    @NonNull
    public static ActivityTrainingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the tree is added to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityTrainingViewBinding>inflateInternal(inflater, R.layout.activity_training_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTrainingViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is left unattached, and no parent layout params are created.
        return ViewDataBinding.<ActivityTrainingViewBinding>inflateInternal(inflater, R.layout.activity_training_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTrainingViewBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from activity_training_view.
        return (ActivityTrainingViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_training_view);
    }
}
