/*
 * Implements the full-screen video binding. mapBindings scans the root once into five slots: the
 * root FrameLayout at 0 and the four views with ids at 1 to 4. The constructor casts these slots
 * and hands them up in the superclass's parameter order. There are no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package com.garrenex.ttschool.media.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.media.R;
import com.garrenex.ttschool.media.view.VideoNetworkRemindView;
import com.google.android.exoplayer2.ui.PlayerView;

public class ActivityFullScreenVideoPlayBindingImpl extends ActivityFullScreenVideoPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide the casts below: playView is 1, the back image 2, the name
        // text 3 and the network view 4.
        sViewsWithIds.put(R.id.playView, 1);
        sViewsWithIds.put(R.id.iv_video_play_back, 2);
        sViewsWithIds.put(R.id.tv_video_name, 3);
        sViewsWithIds.put(R.id.networkView, 4);
    }

    public ActivityFullScreenVideoPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityFullScreenVideoPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 4, 1, 3 to match the parameter order: back image, network view,
        // player view, name text. Changing a slot number above without updating these indexes
        // breaks the casts.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (VideoNetworkRemindView) bindings[4]
                , (PlayerView) bindings[1]
                , (TextView) bindings[3]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags start at -1 and invalidateAll sets them to 1, so pending bindings report true
        // until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
            mDirtyFlags = 0;
        }
    }
}
