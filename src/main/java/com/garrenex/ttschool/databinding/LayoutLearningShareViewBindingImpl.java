/*
 * Concrete binding for the share layout. It locates the root RelativeLayout and three children by
 * view id, and because it holds no variables it does no data binding.
 */
package com.garrenex.ttschool.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.garrenex.ttschool.R;

public class LayoutLearningShareViewBindingImpl extends LayoutLearningShareViewBinding  {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 hold container_rl, weixin_share_tv and circle_friends_share_tv. Slot 0 is the
     * root, hence four slots in mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container_rl, 1);
        sViewsWithIds.put(R.id.weixin_share_tv, 2);
        sViewsWithIds.put(R.id.circle_friends_share_tv, 3);
    }
    // views
    private @NonNull final android.widget.RelativeLayout mboundView0;


    public LayoutLearningShareViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutLearningShareViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects circleFriendsShareTv, containerRl and weixinShareTv in that order, so
        // slots 3, 1 and 2 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit only marks a pending pass, and no view depends on it.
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
        boolean variableSet = true;
            return variableSet;
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flags, so hasPendingBindings becomes false after the first
        // pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
