/*
 * Shows CourseListItem rows in two layouts chosen by course type: buyCourse items use
 * item_course_selected_view and every other type uses item_course_view, and each row holder gets
 * its own L2CourseItemViewModel. getItemViewType turns the item's CourseType into an int, and
 * buildViewHolder reads that int back to pick the layout.
 */
package com.garrenex.ttschool.course.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.logic.coms.beans.AdapterEntry;
import com.garrenex.logic.coms.presets.BaseRecycleAdapter;
import com.garrenex.logic.coms.presets.BindingViewHolder;
import com.garrenex.ttschool.R;
import com.garrenex.ttschool.appcommon.beans.CourseListItem;
import com.garrenex.ttschool.appcommon.enums.CourseType;
import com.garrenex.ttschool.course.viewModel.L2CourseItemViewModel;
import com.garrenex.ttschool.databinding.ItemCourseSelectedViewBinding;
import com.garrenex.ttschool.databinding.ItemCourseViewBinding;

public class CourseListAdapter extends BaseRecycleAdapter<CourseListItem, ViewDataBinding> {

    public CourseListAdapter(Context context) {
        AdapterEntry adapterEntry = new AdapterEntry();
        // Top and bottom view heights are given in dp and converted to pixels for the current
        // screen before the entry is handed to initialize.
        adapterEntry.setTopViewHeight(PixelUtils.dip2px(72.0F));
        adapterEntry.setBottomViewHeight(PixelUtils.dip2px(100.0F));
        super.initialize(context, adapterEntry);
    }

    @Override
    public int getItemViewType(int position) {
        // getItem must return a non-null item for every position. View types are enum ordinals, so
        // reordering CourseType changes these numbers, but both methods compare ordinals and stay
        // in step.
        CourseType courseType = getItem(position).getCourseType();
        if (courseType == null) {
            // A missing type is treated as a plain course, so such an item is shown with
            // item_course_view.
            courseType = CourseType.course;
        }
        return courseType.ordinal();
    }

    @Override
    protected BindingViewHolder<ViewDataBinding> buildViewHolder(ViewGroup parent, int viewType, int layoutID, int viewModelBRID) {
        // variable id 7 is the "vm" binding variable of the item layouts
        if (viewType == CourseType.buyCourse.ordinal()) {
            // The layoutID and viewModelBRID arguments are not used; the layout is chosen by
            // viewType alone.
            BindingViewHolder<ViewDataBinding> holder = super.buildViewHolder(parent, viewType, R.layout.item_course_selected_view, 7);
            ItemCourseSelectedViewBinding binding = (ItemCourseSelectedViewBinding) holder.getBinding();
            binding.setVm(new L2CourseItemViewModel());
            return holder;
        } else {
            BindingViewHolder<ViewDataBinding> holder = super.buildViewHolder(parent, viewType, R.layout.item_course_view, 7);
            ItemCourseViewBinding binding = (ItemCourseViewBinding) holder.getBinding();
            binding.setVm(new L2CourseItemViewModel());
            return holder;
        }
    }

}
