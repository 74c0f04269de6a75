/*
 * Declares the binding type for the course material layout: it holds the material RecyclerView,
 * the no-data LinearLayout and an AddressModel variable. Static inflate and bind entry points go
 * through ViewDataBinding with R.layout.layout_course_material. A subclass provides setModel and
 * the change tracking.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.model.AddressModel;

public abstract class LayoutCourseMaterialBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView courseMaterialRv;


    // variables

    @Bindable
    protected AddressModel mModel;

    // views

    @NonNull
    public final LinearLayout noDataRl;


    // getters
    @Nullable
    public AddressModel getModel() {
        return mModel;
    }


    /**
     * Implementations must store the model, mark it dirty and request a rebind; the getter only
     * returns the stored field.
     */
    public abstract void setModel(@Nullable AddressModel model);

    protected LayoutCourseMaterialBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull RecyclerView courseMaterialRv
        , @NonNull LinearLayout noDataRl
    ) {
        // _localFieldCount sets how many observable objects the subclass may register for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.courseMaterialRv = courseMaterialRv;
        this.noDataRl = noDataRl;

    }



    //methods for binding


    @NonNull
    public static LayoutCourseMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the deprecated overload below takes one explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCourseMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseMaterialBinding>inflateInternal(inflater, R.layout.layout_course_material, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCourseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller adds the root view to a parent
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCourseMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseMaterialBinding>inflateInternal(inflater, R.layout.layout_course_material, null, false, component);
    }

    @NonNull
    public static LayoutCourseMaterialBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCourseMaterialBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCourseMaterialBinding) ViewDataBinding.bind(component, view, R.layout.layout_course_material);
    }
}
