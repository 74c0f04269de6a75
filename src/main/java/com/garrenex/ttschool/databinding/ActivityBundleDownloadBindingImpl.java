/*
 * Drives the bundle download screen from a BundleDownloadModel (a title, a progress bar, a
 * percentage text and two visibility switches) and forwards back and download clicks to a
 * BundleDownloadViewModel. setModel and model property notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits, calls only the getters whose bits
 * are set, and updates only the matching views. _internalCallbackOnClick reads the current view
 * model and model at click time.
 */
package com.garrenex.ttschool.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrenex.ttschool.R;
import com.garrenex.ttschool.generated.callback.OnClickListener;

@SuppressLint("RestrictedApi")
public class ActivityBundleDownloadBindingImpl extends ActivityBundleDownloadBinding  implements com.garrenex.ttschool.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only course_iv is located by resource id, in slot 7. Slots 0 to 6 are the views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.course_iv, 7);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    // dirty flags, all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityBundleDownloadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0 to 7. The root, bundleContainerRl, is slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBundleDownloadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's field order, not slot order: backIv is
        // slot 1, bundleContainerRl slot 0, and so on.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.backIv.setTag(null);
        this.bundleContainerRl.setTag(null);
        this.bundleDownloadIconIv.setTag(null);
        this.bundleDownloadPb.setTag(null);
        this.downloadDealwithingPr.setTag(null);
        this.downloadRemindTv.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-pass bit. Every mask in executeBindings includes it, so this
                // one value forces a complete refresh and attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's own bits, since there are no included layouts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id other than the two checked returns false. An object of the wrong type makes the
        // cast throw ClassCastException.
        boolean variableSet = true;
        // variable id of "model"
        if (7 == variableId) {
            setModel((com.garrenex.ttschool.model.BundleDownloadModel) variable);
        }
        // variable id of "viewModel"
        else if (19 == variableId) {
            setViewModel((com.garrenex.ttschool.viewModel.BundleDownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.garrenex.ttschool.model.BundleDownloadModel Model) {
        // Observes the new model as local field 0, so its property notifications reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model mask of executeBindings, so a new model refreshes every
            // model-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garrenex.ttschool.viewModel.BundleDownloadViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in no mask of executeBindings. The new view model takes effect at the
            // next click, when _internalCallbackOnClick reads mViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true has the base class schedule a rebind; other local fields are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.garrenex.ttschool.model.BundleDownloadModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to one dirty bit. Example: percent (9) sets 0x8, which only the
     * 0x89 mask tests, so only bundleDownloadPb's progress changes.
     */
    private boolean onChangeModel(com.garrenex.ttschool.model.BundleDownloadModel Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // title
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // percent
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // startDownload
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // percentText
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showDealWithingLoading
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets changes made during this pass set fresh bits for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int showDealWithingLoadingVisibleGone = 0;
        int startDownloadVisibleGone = 0;
        java.lang.String modelTitle = null;
        boolean startDownload = false;
        java.lang.String modelPercentText = null;
        boolean modelShowDealWithingLoading = false;
        int startDownloadGoneVisible = 0;
        int modelPercent = 0;
        com.garrenex.ttschool.model.BundleDownloadModel model = mModel;

        // 0xfd is every bit except 0x2, so a change to the view model alone reads nothing from the
        // model.
        if ((dirtyFlags & 0xfdL) != 0) {


            // 0x91 = 0x80 | 0x10 | 0x1. If startDownload is true, the download icon is GONE and
            // downloadRemindTv is VISIBLE. If false (also the null-model default), the icon shows
            // and the text is gone.
            if ((dirtyFlags & 0x91L) != 0) {

                if (model != null) {
                        // read model.startDownload
                        startDownload = model.isStartDownload();
                }
                if((dirtyFlags & 0x91L) != 0) {
                    if(startDownload) {
                            dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                    }
                }


                        // read startDownload ? View.GONE : View.VISIBLE
                        startDownloadGoneVisible = ((startDownload) ? (View.GONE) : (View.VISIBLE));
                        // read startDownload ? View.VISIBLE : View.GONE
                        startDownloadVisibleGone = ((startDownload) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x85L) != 0) {

                if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                }
            }
            // The processing spinner is VISIBLE only while showDealWithingLoading is true; a null
            // model leaves it GONE.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (model != null) {
                        // read model.showDealWithingLoading
                        modelShowDealWithingLoading = model.isShowDealWithingLoading();
                }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(modelShowDealWithingLoading) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                        // read showDealWithingLoading ? View.VISIBLE : View.GONE
                        showDealWithingLoadingVisibleGone = ((modelShowDealWithingLoading) ? (View.VISIBLE) : (View.GONE));
            }
            // A null model leaves percent at 0, so the progress bar shows empty.
            if ((dirtyFlags & 0x89L) != 0) {

                if (model != null) {
                        // read model.percent
                        modelPercent = model.getPercent();
                }
            }
            if ((dirtyFlags & 0xa1L) != 0) {

                if (model != null) {
                        // read model.percentText
                        modelPercentText = model.getPercentText();
                }
            }
        }
        // Both views switch on the same startDownload value in opposite ways, so exactly one of
        // them is visible.
        if ((dirtyFlags & 0x91L) != 0) {
            this.bundleDownloadIconIv.setVisibility(startDownloadGoneVisible);
            this.downloadRemindTv.setVisibility(startDownloadVisibleGone);
        }
        // Listeners are attached only on a full pass, such as the first pass after construction.
        if ((dirtyFlags & 0x80L) != 0) {
                // viewModel.onBackClick(android.view.View)
                this.backIv.setOnClickListener(mCallback2);
                // viewModel.onDownloadClick(android.view.View, com.garrenex.ttschool.model.BundleDownloadModel)
                this.bundleDownloadIconIv.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            this.bundleDownloadPb.setProgress(modelPercent);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.downloadDealwithingPr.setVisibility(showDealWithingLoadingVisibleGone);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // percentText is visible only while startDownload is true, though it is refreshed
            // either way.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadRemindTv, modelPercentText);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches do nothing while mViewModel is null. Branch 2 passes the current model,
        // which may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.garrenex.ttschool.viewModel.BundleDownloadViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onBackClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.garrenex.ttschool.viewModel.BundleDownloadViewModel viewModel = mViewModel;
                // model
                com.garrenex.ttschool.model.BundleDownloadModel model = mModel;
                // viewModel != null
                boolean viewModelNotNull = false;

                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onDownloadClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
}
