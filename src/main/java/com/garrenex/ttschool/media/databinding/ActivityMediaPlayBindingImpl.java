/*
 * Generated binding for the media play screen layout, a LinearLayout root with twenty-one views
 * mapped by id and no variables. The constructor lets mapBindings fill a twenty-two-slot array and
 * casts each slot to its widget type in the order the base constructor expects. It then clears the
 * root tag and registers the binding on the root. invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear one dirty flag, so a rebind never changes a view.
 */
package com.garrenex.ttschool.media.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.ttschool.media.R;

/**
 * The view handles are passed up to the base constructor; this class adds only the lookup and the
 * dirty flag.
 */
public class ActivityMediaPlayBindingImpl extends ActivityMediaPlayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are merged in.
        sIncludes = null;
        // Slot 0 is the root; each view with an id takes the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from status_view at 1 to bottom_view at 21.
        sViewsWithIds.put(R.id.status_view, 1);
        sViewsWithIds.put(R.id.ln_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.vp_content, 6);
        sViewsWithIds.put(R.id.indicator_vp, 7);
        sViewsWithIds.put(R.id.tv_try_learn, 8);
        sViewsWithIds.put(R.id.iv_doc, 9);
        sViewsWithIds.put(R.id.iv_download, 10);
        sViewsWithIds.put(R.id.iv_collect, 11);
        sViewsWithIds.put(R.id.iv_video, 12);
        sViewsWithIds.put(R.id.tv_time_now, 13);
        sViewsWithIds.put(R.id.sb_progress, 14);
        sViewsWithIds.put(R.id.tv_time_all, 15);
        sViewsWithIds.put(R.id.iv_mode, 16);
        sViewsWithIds.put(R.id.iv_pre, 17);
        sViewsWithIds.put(R.id.iv_play, 18);
        sViewsWithIds.put(R.id.iv_next, 19);
        sViewsWithIds.put(R.id.iv_content_list, 20);
        sViewsWithIds.put(R.id.bottom_view, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public ActivityMediaPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the highest id slot, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMediaPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order: bindings[21],
        // the bottom view, comes first, then bindings[7] for the indicator and bindings[3] for
        // iv_back. A cast that does not match the view's class in the layout throws
        // ClassCastException when the screen is bound.
        super(bindingComponent, root, 0
            , (com.garrenex.ttschool.media.view.MediaPlayerBottomView) bindings[21]
            , (com.garrenex.ttschool.media.view.MediaPlayIndicatorView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.SeekBar) bindings[14]
            , (com.garrenex.ttschool.common.view.StatusView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.garrenex.ttschool.common.view.CustomViewPager) bindings[6]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that mapBindings used to recognise the root.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag and is mapped to no variable, as the mapping note below
                // shows.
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
        // Any id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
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
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
