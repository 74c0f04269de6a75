/*
 * Abstract binding for one lesson row of the L2 course list. It exposes the row's eight views as
 * final fields and holds two variables: the CourseListItem shown and the L2CourseItemViewModel. A
 * concrete subclass must implement the setters for both.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel;
import com.makeramen.roundedimageview.RoundedImageView;
import per.wsj.library.AndRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binding for item_course_selected_view: one lesson row of the L2 course list with its score and audit state.
 */
public abstract class ItemCourseSelectedViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView auditTv;
    @NonNull
    public final TextView courseDateTv;
    @NonNull
    public final RoundedImageView courseImageRiv;
    @NonNull
    public final LinearLayout courseInfoLl;
    @NonNull
    public final TextView courseInfoTv;
    @NonNull
    public final TextView courseNameTv;
    @NonNull
    public final AndRatingBar courseScoreArb;
    @NonNull
    public final TextView weekInfoTv;

    /**
     * Null until setModel runs; getModel returns the last value set.
     */
    @Nullable
    protected CourseListItem mModel;

    /**
     * Held apart from the model, so the view model can be set and replaced independently of the
     * row's data item.
     */
    @Nullable
    protected L2CourseItemViewModel mVm;

    /**
     * Each view arrives already looked up, in the order of the parameter list, and is stored once.
     */
    protected ItemCourseSelectedViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView auditTv
        , TextView courseDateTv
        , RoundedImageView courseImageRiv
        , LinearLayout courseInfoLl
        , TextView courseInfoTv
        , TextView courseNameTv
        , AndRatingBar courseScoreArb
        , TextView weekInfoTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auditTv = auditTv;
        this.courseDateTv = courseDateTv;
        this.courseImageRiv = courseImageRiv;
        this.courseInfoLl = courseInfoLl;
        this.courseInfoTv = courseInfoTv;
        this.courseNameTv = courseNameTv;
        this.courseScoreArb = courseScoreArb;
        this.weekInfoTv = weekInfoTv;
    }

    /**
     * Abstract so that the concrete binding can store the item and schedule a rebind; this class
     * only keeps the field.
     */
    public abstract void setModel(@Nullable CourseListItem model);

    @Nullable
    public CourseListItem getModel() {
        return mModel;
    }

    /**
     * Same contract as setModel, for the view model.
     */
    public abstract void setVm(@Nullable L2CourseItemViewModel vm);

    @Nullable
    public L2CourseItemViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static ItemCourseSelectedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the row root gets the parent's layout params but
        // is not added to the parent, which is the usual case in a list adapter.
        return ViewDataBinding.<ItemCourseSelectedViewBinding>inflateInternal(inflater, R.layout.item_course_selected_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseSelectedViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not created.
        return ViewDataBinding.<ItemCourseSelectedViewBinding>inflateInternal(inflater, R.layout.item_course_selected_view, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCourseSelectedViewBinding bind(@NonNull View view) {
        // Wraps a row tree already inflated from item_course_selected_view.
        return (ItemCourseSelectedViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_course_selected_view);
    }
}
