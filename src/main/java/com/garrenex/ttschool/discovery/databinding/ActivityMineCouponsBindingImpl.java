/*
 * Connects the activity_mine_coupons binding to a view tree. mapBindings fills four slots: the
 * root RelativeLayout at 0, and titleView, mine_coupons_mi and mine_coupons_vp at 1 to 3. The
 * constructor passes slots 2, 3 and 1 to the parent in that order. With no variables and no
 * observed fields, the binding work is limited to a dirty flag guarded by the object's monitor.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

@SuppressWarnings("unused")
public class ActivityMineCouponsBindingImpl extends ActivityMineCouponsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each id to its slot; slot 0 stays free for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.mine_coupons_mi, 2);
        sViewsWithIds.put(R.id.mine_coupons_vp, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * -1 sets all bits, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityMineCouponsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMineCouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrenex.coms.magicindicator.MagicIndicator) bindings[2]
            , (com.garrenex.coms.sview.ViewPagerSkip) bindings[3]
            , (com.garrenex.ttschool.common.base.TitleBarView) bindings[1]
            );
        // The root is kept here, not in the parent, and its lookup tag is cleared before
        // setRootTag.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which changes no views and only clears the flag.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is reported as set and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
