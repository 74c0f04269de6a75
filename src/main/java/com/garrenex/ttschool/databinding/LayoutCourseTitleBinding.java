/*
 * Declares the binding type for the course title layout: five views (the course table icon, row
 * and text, and the title row and text) plus an L2CourseListViewModel variable. Static inflate and
 * bind methods go through ViewDataBinding with R.layout.layout_course_title, and a subclass
 * provides setVm.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.course.viewModel.L2CourseListViewModel;

public abstract class LayoutCourseTitleBinding extends ViewDataBinding {

    @NonNull
    public final ImageView courseTableIv;


    // views

    @NonNull
    public final LinearLayout courseTableLl;


    @NonNull
    public final TextView courseTableTv;

    // variables

    @Bindable
    protected L2CourseListViewModel mVm;

    @NonNull
    public final RelativeLayout courseTitleRl;

    @NonNull
    public final TextView courseTitleTv;


    // getters
    @Nullable
    public L2CourseListViewModel getVm() {
        return mVm;
    }


    /**
     * Implementations store the vm and request a rebind; getVm only returns the stored field.
     */
    public abstract void setVm(@Nullable L2CourseListViewModel vm);

    protected LayoutCourseTitleBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull ImageView courseTableIv
        , @NonNull LinearLayout courseTableLl
        , @NonNull TextView courseTableTv
        , @NonNull RelativeLayout courseTitleRl
        , @NonNull TextView courseTitleTv
    ) {
        // The views are assigned once here into final fields, so they stay tied to this inflated
        // layout for the binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.courseTableIv = courseTableIv;
        this.courseTableLl = courseTableLl;
        this.courseTableTv = courseTableTv;
        this.courseTitleRl = courseTitleRl;
        this.courseTitleTv = courseTitleTv;

    }



    //methods for binding


    @NonNull
    public static LayoutCourseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component in place of the explicit one taken by the deprecated
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCourseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed to the inflater as in LayoutInflater.inflate.
        return ViewDataBinding.<LayoutCourseTitleBinding>inflateInternal(inflater, R.layout.layout_course_title, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutCourseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCourseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LayoutCourseTitleBinding>inflateInternal(inflater, R.layout.layout_course_title, null, false, component);
    }

    @NonNull
    public static LayoutCourseTitleBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutCourseTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (LayoutCourseTitleBinding) ViewDataBinding.bind(component, view, R.layout.layout_course_title);
    }
}
