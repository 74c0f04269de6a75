/*
 * Holds the six views of the item_training_camp layout as final fields and keeps a TrainingItem
 * model and a TrainingItemViewModel vm for a subclass to bind. The static inflate and bind methods
 * create the binding from that layout, or attach one to an existing view, through ViewDataBinding.
 * The setters are abstract, so a subclass decides how new values are marked dirty and applied to
 * the views.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.beans.TrainingItem;
import com.garrenex.ttschool.course.viewModel.TrainingItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemTrainingCampBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView ivCover;
    @NonNull
    public final RelativeLayout ln;
    @NonNull
    public final TextView tvGo;
    @NonNull
    public final TextView tvNum;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected TrainingItem mModel;
    @Bindable
    protected TrainingItemViewModel mVm;

    /**
     * _localFieldCount tells ViewDataBinding how many objects this binding may observe, and the
     * views must be passed in this parameter order.
     */
    protected ItemTrainingCampBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView ivCover
        , RelativeLayout ln
        , TextView tvGo
        , TextView tvNum
        , TextView tvTime
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.ln = ln;
        this.tvGo = tvGo;
        this.tvNum = tvNum;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }
    public abstract void setModel(@Nullable TrainingItem Model);
    @Nullable
    public TrainingItem getModel() {
        return mModel;
    }
    public abstract void setVm(@Nullable TrainingItemViewModel Vm);
    @Nullable
    public TrainingItemViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ItemTrainingCampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTrainingCampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_training_camp into root and adds it to root only when attachToRoot is
        // true.
        return ViewDataBinding.<ItemTrainingCampBinding>inflateInternal(inflater, R.layout.item_training_camp, root, attachToRoot, component);
    }
    @NonNull
    public static ItemTrainingCampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTrainingCampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the new view is left detached and gets no layout params from a
        // parent.
        return ViewDataBinding.<ItemTrainingCampBinding>inflateInternal(inflater, R.layout.item_training_camp, null, false, component);
    }
    public static ItemTrainingCampBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTrainingCampBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_training_camp.
        return (ItemTrainingCampBinding)bind(component, view, R.layout.item_training_camp);
    }
}
