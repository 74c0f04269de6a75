/*
 * Implements the course title binding, whose only dynamic behaviour is a click listener on the
 * course table row that forwards to the view model. Nothing is observed, so onFieldChange always
 * returns false, and setVm just marks a bit and requests a rebind. The listener is attached on
 * full-refresh passes and reads mVm when clicked, so a view model set later takes effect without
 * reattaching.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.ttschool.R;

public class LayoutCourseTitleBindingImpl extends LayoutCourseTitleBinding  implements com.garrenex.ttschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views are found by id into slots 2 to 5; the root (slot 0) and the course
        // table row (slot 1) are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.course_title_rl, 2);
        sViewsWithIds.put(R.id.course_table_tv, 3);
        sViewsWithIds.put(R.id.course_table_iv, 4);
        sViewsWithIds.put(R.id.course_title_tv, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Bits: 0x1 new vm, 0x2 full refresh.
     */
    private long mDirtyFlags = -1L;

    public LayoutCourseTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutCourseTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since no observable is registered.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Only the row and the root, the tag-found views, have their tags cleared.
        this.courseTableLl.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.garrenex.ttschool.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 20 sets the vm; any other id returns false.
        if (20 == variableId) {
            setVm((com.garrenex.ttschool.course.viewModel.L2CourseListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.garrenex.ttschool.course.viewModel.L2CourseListViewModel Vm) {
        // The vm is not registered for change callbacks, so only a new setVm call marks it dirty.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrenex.ttschool.course.viewModel.L2CourseListViewModel vm = mVm;

        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when the 0x2 bit is present; a setVm call alone (0x1) changes nothing
            // here.
            this.courseTableLl.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.garrenex.ttschool.course.viewModel.L2CourseListViewModel vm = mVm;



        // sourceId is not checked because only one callback, id 1, exists; a null vm makes the
        // click do nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onCourseTableClick(callbackArg_0);
        }
    }
}
