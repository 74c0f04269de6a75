/*
 * Holds the views of the item_course_view layout as eight final fields and keeps a CourseListItem
 * model and an L2CourseItemViewModel vm for a subclass to bind. The static inflate and bind
 * methods create the binding, or attach one to an existing view, through ViewDataBinding with that
 * layout id. The setters are abstract, so each subclass decides how a new value is marked dirty
 * and rebound, as ItemCourseViewBindingImpl does.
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
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.common.view.DelTextView;
import com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ItemCourseViewBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout contianerRl;
    @NonNull
    public final RoundedImageView courseImageRiv;
    @NonNull
    public final TextView courseInfoTv;
    @NonNull
    public final TextView courseTitleTv;
    @NonNull
    public final TextView discountTv;
    @NonNull
    public final TextView nowBuyBtn;
    @NonNull
    public final TextView nowPriceTv;
    @NonNull
    public final DelTextView originalPriceTv;
    /**
     * Both values are set only through the subclass setters, which also call notifyPropertyChanged
     * for them.
     */
    @Bindable
    protected CourseListItem mModel;
    @Bindable
    protected L2CourseItemViewModel mVm;

    /**
     * _localFieldCount is the number of observed objects (ItemCourseViewBindingImpl passes 1), and
     * the views must be passed in this parameter order.
     */
    protected ItemCourseViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout contianerRl
        , RoundedImageView courseImageRiv
        , TextView courseInfoTv
        , TextView courseTitleTv
        , TextView discountTv
        , TextView nowBuyBtn
        , TextView nowPriceTv
        , DelTextView originalPriceTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contianerRl = contianerRl;
        this.courseImageRiv = courseImageRiv;
        this.courseInfoTv = courseInfoTv;
        this.courseTitleTv = courseTitleTv;
        this.discountTv = discountTv;
        this.nowBuyBtn = nowBuyBtn;
        this.nowPriceTv = nowPriceTv;
        this.originalPriceTv = originalPriceTv;
    }
    public abstract void setModel(@Nullable CourseListItem Model);
    @Nullable
    public CourseListItem getModel() {
        return mModel;
    }
    public abstract void setVm(@Nullable L2CourseItemViewModel Vm);
    @Nullable
    public L2CourseItemViewModel getVm() {
        return mVm;
    }
    @NonNull
    public static ItemCourseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCourseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_course_view into root and adds it to root only when attachToRoot is true.
        return ViewDataBinding.<ItemCourseViewBinding>inflateInternal(inflater, R.layout.item_course_view, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCourseViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCourseViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated view is not attached and gets no layout params from
        // a parent.
        return ViewDataBinding.<ItemCourseViewBinding>inflateInternal(inflater, R.layout.item_course_view, null, false, component);
    }
    public static ItemCourseViewBinding bind(@NonNull View view) {
        // Binds to a view that has already been inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCourseViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_course_view.
        return (ItemCourseViewBinding)bind(component, view, R.layout.item_course_view);
    }
}
