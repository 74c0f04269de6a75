/*
 * Connects the video-play layout's views to a binding object and tracks whether a rebind is
 * pending. The public constructor has mapBindings fill a seven-slot array from the inflated tree:
 * the root plus the six ids below. The private constructor casts each slot to its view type and
 * passes it up. A single dirty flag guarded by the instance lock is set by invalidateAll and
 * cleared by executeBindings, which writes nothing to the views.
 */
package com.garrenex.ttschool.media.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.ttschool.media.R;

public class ActivityMediaVideoPlayBindingImpl extends ActivityMediaVideoPlayBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each view with an id takes the next slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number given to each id is the slot index cast in the private constructor. The two
        // must stay in step.
        sViewsWithIds.put(R.id.playView, 1);
        sViewsWithIds.put(R.id.iv_video_play_back, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_media_video_play_name, 4);
        sViewsWithIds.put(R.id.iv_full_screen, 5);
        sViewsWithIds.put(R.id.networkView, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundView0;

    public ActivityMediaVideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMediaVideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parameter order super expects, which here is 5, 2, 6, 1, 4, 3, not slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.garrenex.ttschool.media.view.VideoNetworkRemindView) bindings[6]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.boundView0 = (android.widget.RelativeLayout) bindings[0];
        // The mapping tag on the root is cleared, and setRootTag records this binding on the root
        // so it can be found from that view.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets it
                // to zero.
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
        synchronized(this) {
            // Only clears the pending state; the layout's views are never written here.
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
