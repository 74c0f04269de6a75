/*
 * Connects the verification screen's views to its model and view model. The constructor maps four
 * slots, attaches a click handler to the captcha image and marks the binding dirty. setModel,
 * setVm, invalidateAll and notifyChange each set the one dirty bit and request a rebind. Each pass
 * clears the bit, and when the model holds a non-empty image string it hands the image view and
 * the model to VerifyModel.bindVerifyImage.
 */
package com.garrenex.ttschool.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrenex.ttschool.R;

/**
 * Binds verification_view: slot 0 is the root, the views with ids follow in order. A tap on the
 * captcha image asks the vm for a new one; the image of the model is shown on each binding pass.
 */
public class VerificationViewBindingImpl extends VerificationViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleView, 1);
        sViewsWithIds.put(R.id.verfiy_iv, 2);
        // The code input takes slot 3, and the private constructor casts bindings[3] to
        // PassWordLayout to match.
        sViewsWithIds.put(R.id.verfiy_pl, 3);
    }

    public VerificationViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the title bar, image and code input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private VerificationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garrenex.ttschool.common.base.TitleBarView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.garrenex.ttschool.view.PassWordLayout) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // The lambda reads mVm and mModel on each tap instead of capturing them, so later setter
        // calls take effect without a new listener. When the vm is null the tap is ignored, but a
        // null model is still passed on.
        this.verfiyIv.setOnClickListener(v -> {
            if (mVm != null) {
                mVm.onRefreshVerifyCodeClick(v, mModel);
            }
        });
        // Comes after the listener is set, so the first pass runs on a fully wired binding.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 7 is routed to setModel and id 20 to setVm. An object of another type makes
        // the cast throw ClassCastException, and any other id returns false.
        if (7 == variableId) {
            setModel((com.garrenex.ttschool.model.VerifyModel) variable);
            return true;
        }
        if (20 == variableId) {
            setVm((com.garrenex.ttschool.viewModel.VerifyViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable com.garrenex.ttschool.model.VerifyModel model) {
        // The field is written before the lock is taken. Only the flag update is guarded.
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property listeners that variable 7 changed, before the rebind is
        // requested.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.garrenex.ttschool.viewModel.VerifyViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that variable 20 changed. The vm is not read in executeBindings, but
        // the pass is still requested.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the views are touched, so a setter called during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        // Copied to a local, so the null check and the call use the same model even if setModel
        // runs in between.
        com.garrenex.ttschool.model.VerifyModel model = mModel;
        // TextUtils.isEmpty is true for null as well as for an empty string. In either case the
        // call is skipped and the image view keeps whatever it showed before.
        if (model != null && !android.text.TextUtils.isEmpty(model.getVerifyImage())) {
            com.garrenex.ttschool.model.VerifyModel.bindVerifyImage(this.verfiyIv, model);
        }
    }

    /**
     * The screen fills the model's fields and then calls notifyChange: the image is bound again.
     */
    @Override
    public void notifyChange() {
        // Listeners are notified first. invalidateAll then schedules the pass that redraws the
        // image.
        super.notifyChange();
        invalidateAll();
    }

    // all bits set until the first binding pass
    private long mDirtyFlags = 0xffffffffffffffffL;
}
