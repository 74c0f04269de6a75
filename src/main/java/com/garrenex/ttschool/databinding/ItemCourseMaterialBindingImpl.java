/*
 * Concrete binding for the course material item. setModel observes the model. A change to the
 * whole model, to its course name or to its combination sets the single dirty bit. Each binding
 * pass then copies both strings into the text views.
 */
package com.garrenex.ttschool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binds item_course_material: slot 0 is the root, the views with ids follow in order. The model is
 * observed as local field 0: its courseName and combination are shown in the two text views.
 */
public class ItemCourseMaterialBindingImpl extends ItemCourseMaterialBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts in the private constructor.
        sViewsWithIds.put(R.id.course_image_riv, 1);
        sViewsWithIds.put(R.id.course_name_tv, 2);
        sViewsWithIds.put(R.id.combination_tv, 3);
    }

    public ItemCourseMaterialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemCourseMaterialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is used for the observed model.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 7 is the model variable, the same id that setModel notifies; any other id is refused.
        if (7 == variableId) {
            setModel((com.garrenex.ttschool.model.OrderCourseModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.garrenex.ttschool.model.OrderCourseModel model) {
        // Registers the model as local field 0 so that its change notifications reach
        // onFieldChange; this replaces any model observed before.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its model property changed.
        notifyPropertyChanged(7);
        // Schedules executeBindings rather than binding at once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the whole model, 4 courseName and 3 combination
        if (localFieldId == 0 && (fieldId == 0 || fieldId == 4 || fieldId == 3)) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind for this change.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the model is read, so a change during the pass marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        com.garrenex.ttschool.model.OrderCourseModel model = mModel;
        // A null model passes null for both texts.
        String courseName = model == null ? null : model.getCourseName();
        String combination = model == null ? null : model.getCombination();
        // Both texts are set on every pass whichever field changed, because only one dirty bit
        // exists.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.courseNameTv, courseName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.combinationTv, combination);
    }

    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
