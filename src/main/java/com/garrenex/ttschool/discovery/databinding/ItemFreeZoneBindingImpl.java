/*
 * Walks an item_free_zone tree once with mapBindings to fill twenty-two slots. It casts each slot
 * to the type that the matching ItemFreeZoneBinding parameter needs and tracks a dirty flag
 * through the rebind cycle. No view is written during a rebind; only the flag changes.
 */
package com.garrenex.ttschool.discovery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.discovery.R;

/**
 * No variables or observed fields. Only the ids below are captured.
 */
@SuppressWarnings("unused")
public class ItemFreeZoneBindingImpl extends ItemFreeZoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids are grouped by block: 1 to 7 for the first, 8 to 14 for the second and 15 to 21 for the
     * third, each block starting with its rl_ container.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids take slots 1 to 21 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_first, 1);
        sViewsWithIds.put(R.id.rl_image_first, 2);
        sViewsWithIds.put(R.id.iv_first, 3);
        sViewsWithIds.put(R.id.iv_play, 4);
        sViewsWithIds.put(R.id.tv_first_num, 5);
        sViewsWithIds.put(R.id.tv_first_name, 6);
        sViewsWithIds.put(R.id.tv_first_desc, 7);
        sViewsWithIds.put(R.id.rl_second, 8);
        sViewsWithIds.put(R.id.rl_image_second, 9);
        sViewsWithIds.put(R.id.iv_second, 10);
        sViewsWithIds.put(R.id.iv_second_play, 11);
        sViewsWithIds.put(R.id.tv_second_num, 12);
        sViewsWithIds.put(R.id.tv_second_name, 13);
        sViewsWithIds.put(R.id.tv_second_desc, 14);
        sViewsWithIds.put(R.id.rl_third, 15);
        sViewsWithIds.put(R.id.rl_image_third, 16);
        sViewsWithIds.put(R.id.iv_third, 17);
        sViewsWithIds.put(R.id.iv_third_play, 18);
        sViewsWithIds.put(R.id.tv_third_num, 19);
        sViewsWithIds.put(R.id.tv_third_name, 20);
        sViewsWithIds.put(R.id.tv_third_desc, 21);
    }
    /**
     * -1 marks everything dirty, and invalidateAll in the constructor then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ItemFreeZoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 22 is the 21 ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemFreeZoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked in the parent's parameter order, where text fields come desc, name,
        // num. So tvFirstDesc gets bindings[7], tvFirstName gets 6 and tvFirstNum gets 5, the
        // reverse of their layout order. ln receives the root, bindings[0], and there are 0
        // observable fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            );
        // The root is ln, so its tag is cleared through that field before setRootTag records this
        // binding on it.
        this.ln.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write is locked so hasPendingBindings on another thread sees a consistent
        // value; requestRebind follows outside the lock.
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
        // Every id returns true and no value is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind.
            mDirtyFlags = 0;
        }
    }
}
