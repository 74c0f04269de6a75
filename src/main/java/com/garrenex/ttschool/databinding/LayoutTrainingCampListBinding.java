/*
 * Keeps references to a ThemeTextView header and an XRefreshRecyclerView list from the training
 * camp list layout. Static factories inflate R.layout.layout_training_camp_list or bind an
 * existing view hierarchy to this type. Each factory without a component argument passes the
 * default component from DataBindingUtil to its deprecated counterpart.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.logic.coms.widgets.refresh.XRefreshRecyclerView;
import com.garrenex.logic.coms.widgets.themes.ThemeTextView;
import com.garrenex.ttschool.R;

public abstract class LayoutTrainingCampListBinding extends ViewDataBinding {
    @NonNull
    public final ThemeTextView headTtv;
    @NonNull
    public final XRefreshRecyclerView trainingCampListXrrv;

    /**
     * Stores the views the subclass located and hands _localFieldCount to ViewDataBinding
     * unchanged.
     */
    protected LayoutTrainingCampListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ThemeTextView headTtv
        , XRefreshRecyclerView trainingCampListXrrv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headTtv = headTtv;
        this.trainingCampListXrrv = trainingCampListXrrv;
    }


    @NonNull
    public static LayoutTrainingCampListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTrainingCampListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent is used as LayoutInflater uses it: the view is attached when attachToRoot is
        // true, and otherwise root may only supply layout parameters.
        return ViewDataBinding.<LayoutTrainingCampListBinding>inflateInternal(inflater, R.layout.layout_training_camp_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutTrainingCampListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutTrainingCampListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the root view comes back unattached.
        return ViewDataBinding.<LayoutTrainingCampListBinding>inflateInternal(inflater, R.layout.layout_training_camp_list, null, false, component);
    }


    public static LayoutTrainingCampListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutTrainingCampListBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding produced for this layout resource, narrowed to this abstract type.
        return (LayoutTrainingCampListBinding)bind(component, view, R.layout.layout_training_camp_list);
    }

}
