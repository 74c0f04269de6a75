/*
 * Shows TrainingItem rows with item_training_camp beneath a top view built from training_top_view,
 * configuring the base adapter through an AdapterEntry and giving every row holder a fresh
 * TrainingItemViewModel.
 */
package com.garrenex.ttschool.course.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.logic.coms.beans.AdapterEntry;
import com.garrenex.logic.coms.presets.BaseRecycleAdapter;
import com.garrenex.logic.coms.presets.BindingViewHolder;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.beans.TrainingItem;
import com.garrenex.ttschool.course.viewModel.TrainingItemViewModel;
import com.garrenex.ttschool.databinding.ItemTrainingCampBinding;

public class TrainingListAdapter extends BaseRecycleAdapter<TrainingItem, ItemTrainingCampBinding> {
    public TrainingListAdapter(Context context) {
        AdapterEntry adapterEntry = new AdapterEntry();
        adapterEntry.setLayoutItemId(R.layout.item_training_camp);
        adapterEntry.setVariableId(7);


        // Height scales with screen width; multiplying before dividing keeps integer precision.
        // Example: a 1080 px wide screen gives 1080 * 140 / 375 = 403 after truncation.
        adapterEntry.setTopViewHeight(ObjectManager.getScreenWidth(context) * 140 / 375);
        adapterEntry.setTopLayoutId(R.layout.training_top_view);
        super.initialize(context, adapterEntry);
    }

    @Override
    protected TrainingItem getTopViewItem() {
        // Returns a new TrainingItem with no fields set on each call, handed to the base adapter
        // as the top view's item.
        TrainingItem topItem = new TrainingItem();
        return topItem;
    }


    @Override
    protected BindingViewHolder<ItemTrainingCampBinding> buildViewHolder(ViewGroup parent, int viewType, int layoutID, int viewModelBRID) {
        BindingViewHolder<ItemTrainingCampBinding> holder = super.buildViewHolder(parent, viewType, layoutID, viewModelBRID);
        ItemTrainingCampBinding binding = holder.getBinding();
        // Each holder receives its own view model instance, so no two holders share one.
        binding.setVm(new TrainingItemViewModel());
        return holder;
    }
}
