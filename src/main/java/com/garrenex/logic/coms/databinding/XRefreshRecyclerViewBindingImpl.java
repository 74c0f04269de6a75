/*
 * Concrete data binding for the refresh-list layout. It maps the inflated view tree into five
 * slots and passes them to the base class fields. Lifecycle, invalidation and rebinding are
 * forwarded to the included loading-view binding. It has no variables of its own, so its only
 * dirty state is a two-bit flag word, guarded by synchronizing on this.
 */
package com.garrenex.logic.coms.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.logic.coms.BR;
import com.garrenex.logic.coms.R;
import com.garrenex.logic.coms.widgets.refresh.SmartRefreshLayout;

@SuppressWarnings("unchecked")
public class XRefreshRecyclerViewBindingImpl extends XRefreshRecyclerViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 0 holds an include of cl_refresh_loading_view, whose binding is
        // placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"cl_refresh_loading_view"},
            new int[] {1},
            new int[] {R.layout.cl_refresh_loading_view});
        // These IDs map to slots 2 to 4, and the constructor casts each slot to a fixed view type,
        // so these indices and those casts must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container_fl, 2);
        sViewsWithIds.put(R.id.x_refresh_srfl, 3);
        sViewsWithIds.put(R.id.x_refresh_recycler_rlv, 4);
    }

    /**
     * Starts with every bit set; bit 0x1 marks a change reported by loadingView, and bit 0x2 marks
     * a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public XRefreshRecyclerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private XRefreshRecyclerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for loadingView, which is the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ClRefreshLoadingViewBinding) bindings[1]
            , (RelativeLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            );
        this.refreshViewRl.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass right away, so the included loading view is bound
        // without any caller action.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it must be invalidated separately or it would
        // not rebind.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here as well, even when this
        // binding's own flags are clear.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((ClRefreshLoadingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(ClRefreshLoadingViewBinding LoadingView, int fieldId) {
        // Only a whole-object change of the include marks it dirty; any other field id is ignored
        // and reports false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before rebinding, so a change that arrives during
            // the pass sets fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingView);
    }
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): null
        flag mapping end*/
}
