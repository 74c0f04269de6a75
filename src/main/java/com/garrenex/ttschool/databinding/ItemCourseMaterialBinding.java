/*
 * Abstract binding for a course material list item. It exposes the cover image and the two text
 * views as final fields and holds the OrderCourseModel variable. The concrete class implements the
 * setter so that it can observe the model and rebind.
 */
package com.garrenex.ttschool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.garrenex.ttschool.model.OrderCourseModel;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binding for item_course_material: one bought course with its material (cover, name, combination).
 */
public abstract class ItemCourseMaterialBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView courseImageRiv;
    @NonNull
    public final TextView courseNameTv;
    @NonNull
    public final TextView combinationTv;

    /**
     * Null until setModel is called; getModel returns whatever was last set, including null.
     */
    @Nullable
    protected OrderCourseModel mModel;

    protected ItemCourseMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView courseImageRiv
        , TextView courseNameTv
        , TextView combinationTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseImageRiv = courseImageRiv;
        this.courseNameTv = courseNameTv;
        this.combinationTv = combinationTv;
    }

    /**
     * ItemCourseMaterialBindingImpl also observes the model and schedules a rebind; the cover
     * image is not filled by that binding.
     */
    public abstract void setModel(@Nullable OrderCourseModel model);

    @Nullable
    public OrderCourseModel getModel() {
        return mModel;
    }

    @NonNull
    public static ItemCourseMaterialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the root gets the parent's layout params but is
        // not added to the parent.
        return ViewDataBinding.<ItemCourseMaterialBinding>inflateInternal(inflater, R.layout.item_course_material, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCourseMaterialBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ItemCourseMaterialBinding>inflateInternal(inflater, R.layout.item_course_material, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ItemCourseMaterialBinding bind(@NonNull View view) {
        // Wraps a tree already inflated from item_course_material.
        return (ItemCourseMaterialBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_course_material);
    }
}
