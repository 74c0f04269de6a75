/*
 * Concrete binding for course_select_pop_view: it locates the RelativeLayout root and the
 * course_list_ll child in one pass and hands the child to the abstract class. No variables or
 * observable fields are held, so the dirty flag only records whether a binding pass is pending,
 * and executeBindings just clears it.
 */
package com.garrenex.ttschool.course.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.course.R;

public class CourseSelectPopViewBindingImpl extends CourseSelectPopViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 1 is where mapBindings stores the course_list_ll view; index 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.course_list_ll, 1);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CourseSelectPopViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 2 covers the root plus the one id-bearing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private CourseSelectPopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has served its purpose of selecting this binding, so it is cleared
        // before setRootTag records the binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run once super returns, so mDirtyFlags starts as all ones here;
        // invalidateAll then sets it to 1, leaving one pending pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set and nothing is stored, since this binding has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
