/*
 * Holds the single list view of the course-list layout and offers static factories that inflate
 * that layout or bind an existing view to this type. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() to the deprecated overload, which does the work.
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
import com.garrenex.ttschool.R;

public abstract class LayoutL2CourseListBinding extends ViewDataBinding {
    @NonNull
    public final XRefreshRecyclerView courseListXrrv;

    /**
     * _localFieldCount is the number of observed-object slots the subclass needs, and
     * courseListXrrv is a view the subclass has already located.
     */
    protected LayoutL2CourseListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XRefreshRecyclerView courseListXrrv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseListXrrv = courseListXrrv;
    }


    @NonNull
    public static LayoutL2CourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutL2CourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutL2CourseListBinding>inflateInternal(inflater, R.layout.layout_l2_course_list, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutL2CourseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LayoutL2CourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view itself.
        return ViewDataBinding.<LayoutL2CourseListBinding>inflateInternal(inflater, R.layout.layout_l2_course_list, null, false, component);
    }


    public static LayoutL2CourseListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutL2CourseListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds the view using the resource R.layout.layout_l2_course_list and narrows the result
        // to this abstract type.
        return (LayoutL2CourseListBinding)bind(component, view, R.layout.layout_l2_course_list);
    }

}
