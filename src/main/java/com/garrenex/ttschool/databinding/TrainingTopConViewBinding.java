/*
 * Declares the typed handle for the single text view of the title row, along with the static entry
 * points that build the binding. Both inflate overloads pass the same layout and the default
 * component to the library, and the one-argument form never attaches the tree to a parent. bind
 * wraps a tree that is already inflated instead of inflating a new one.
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

/**
 * Binding for training_top_con_view, the title row under the training camp header.
 */
public abstract class TrainingTopConViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView trainingTopConTv;

    protected TrainingTopConViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView trainingTopConTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainingTopConTv = trainingTopConTv;
    }

    @NonNull
    public static TrainingTopConViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null root gives a detached tree. A non-null root supplies layout params, and the tree
        // is added to it only when attachToRoot is true.
        return ViewDataBinding.<TrainingTopConViewBinding>inflateInternal(inflater, R.layout.training_top_con_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TrainingTopConViewBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TrainingTopConViewBinding>inflateInternal(inflater, R.layout.training_top_con_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TrainingTopConViewBinding bind(@NonNull View view) {
        // The layout id tells the library which binding class to build for this view. The cast
        // relies on that class.
        return (TrainingTopConViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.training_top_con_view);
    }
}
