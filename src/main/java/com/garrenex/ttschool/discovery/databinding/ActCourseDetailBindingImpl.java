/*
 * Concrete binding for act_course_detail with 21 view slots: the root RelativeLayout at 0, a
 * RelativeLayout at 1 hosting the included top_course_detail at 2, and id-only views at 3 to 20.
 * The constructor maps the tree into those slots and passes them to the superclass. mDirtyFlags
 * uses 0x1 for a change in the included top binding and 0x2 for a full refresh. executeBindings
 * clears the flags and runs the include, as the layout binds no variables of its own.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.ttschool.common.base.TitleBarView;
import com.garrenex.ttschool.discovery.BR;
import com.garrenex.ttschool.discovery.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ActCourseDetailBindingImpl extends ActCourseDetailBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // 21 covers slots 0 to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1,
                new String[]{"top_course_detail"},
                new int[]{2},
                new int[]{R.layout.top_course_detail});
        // Each listed id gets a fixed slot that the superclass call reads back: for example,
        // coordinator at bindings[3], appbar_layout at bindings[4] and titleBar at bindings[20].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.appbar_layout, 4);
        sViewsWithIds.put(R.id.colla, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.tabLayout, 9);
        sViewsWithIds.put(R.id.vpContent, 10);
        sViewsWithIds.put(R.id.llDetailBottom, 11);
        sViewsWithIds.put(R.id.tvAudition, 12);
        sViewsWithIds.put(R.id.ln_buy, 13);
        sViewsWithIds.put(R.id.ln_price, 14);
        sViewsWithIds.put(R.id.tv_price, 15);
        sViewsWithIds.put(R.id.ln_old_price, 16);
        sViewsWithIds.put(R.id.tv_old_price, 17);
        sViewsWithIds.put(R.id.view_line, 18);
        sViewsWithIds.put(R.id.tvBuy, 19);
        sViewsWithIds.put(R.id.titleBar, 20);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActCourseDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActCourseDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                                       Object[] bindings) {
        // A local field count of 1 means only includeTop is observed, matching the single
        // onFieldChange case. The casts reorder slots into the superclass parameter order.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[4],
                (CollapsingToolbarLayout) bindings[5],
                (CoordinatorLayout) bindings[3], (TopCourseDetailBinding) bindings[2]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[14],
                (SlidingTabLayout) bindings[9],
                (TitleBarView) bindings[20],
                (Toolbar) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (TextView) bindings[15]
                , (TextView) bindings[8],
                (View) bindings[6],
                (View) bindings[18],
                (ViewPager) bindings[10]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Stores this binding on the root so that bind can find it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits above the single include bit and marks everything dirty; includeTop is
            // invalidated so it rebinds too.
            mDirtyFlags = 0x2L;
        }
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true when either this binding or the include still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares the same lifecycle owner.
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is stored; any id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeTop((TopCourseDetailBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludeTop(@NonNull final TopCourseDetailBinding ViewModel,
                                       int fieldId) {
        // Only BR._all, a whole-include invalidation, sets bit 0x1 and triggers a rebind; other
        // field ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the include runs, so changes arriving mid-pass schedule a
            // new pass. executeBindingsOn runs the include's pending bindings immediately.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTop);
    }
}
