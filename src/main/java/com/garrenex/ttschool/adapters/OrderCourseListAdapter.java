/*
 * Shows course items in a list, binding each row of the item_course_material layout to an
 * OrderCourseModel. The constructor sets the layout and the binding variable. buildViewHolder
 * gives each new row holder its own model once. bindViewHolder then copies the course title, the
 * combination title and the cover image of the item at each position into that model and row.
 */
package com.garrenex.ttschool.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garrenex.logic.coms.beans.AdapterEntry;
import com.garrenex.logic.coms.presets.BaseRecycleAdapter;
import com.garrenex.logic.coms.presets.BindingViewHolder;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.BR;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.beans.UserItemEntityVo;
import com.garrenex.ttschool.databinding.ItemCourseMaterialBinding;
import com.garrenex.ttschool.model.OrderCourseModel;

import java.util.List;

public class OrderCourseListAdapter extends BaseRecycleAdapter<CourseListItem, ItemCourseMaterialBinding> {

    public OrderCourseListAdapter(Context context, List<CourseListItem> data) {
        // The entry tells the base adapter which layout to inflate and which binding variable the
        // row model goes into (BR.model, which is 7).
        AdapterEntry itemEntry = new AdapterEntry();
        itemEntry.setLayoutItemId(R.layout.item_course_material);
        itemEntry.setVariableId(BR.model);
        super.initialize(context, itemEntry);
        addItems(data);
    }

    @Override
    protected BindingViewHolder<ItemCourseMaterialBinding> buildViewHolder(ViewGroup parent, int viewType, int layoutResId, int variableId) {
        // The model is created here, once per holder, so bindViewHolder can reuse it for whatever
        // position the holder is later bound to instead of making a new one on every bind.
        BindingViewHolder<ItemCourseMaterialBinding> holder = super.buildViewHolder(parent, viewType, layoutResId, variableId);
        OrderCourseModel model = new OrderCourseModel();
        holder.getBinding().setModel(model);
        return holder;
    }

    @Override
    protected void bindViewHolder(ItemCourseMaterialBinding binding, int viewType, int position) {
        CourseListItem item = getDataList().get(position);
        OrderCourseModel model = binding.getModel();
        model.setCourseName(item.getTitle());
        // The UserItemEntityVo supplies both the combination title and the image and is read
        // without a null check, so every item needs one.
        UserItemEntityVo itemEntityVo = item.getUserItemEntityVo();
        model.setCombination(itemEntityVo.getTitle());
        // A gray placeholder shows until the image loads, and DiskCacheStrategy.DATA keeps the
        // downloaded source data on disk.
        Glide.with(getContext())
                .load(itemEntityVo.getImage())
                .placeholder(R.drawable.bg_gray)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(binding.courseImageRiv);
    }
}
