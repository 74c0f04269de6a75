/*
 * Renders one saved item from a RecommendItemInfo: a cover sized by course type, the title, the
 * date, a study count and a tag shown when the item is marked bought. createView inflates the
 * binding once, and showData resizes the cover and resets every field and the click handler on
 * each bind.
 */
package com.garrenex.ttschool.mine.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.databinding.ItemCollectListBinding;

public class CollectListViewHolder extends BaseViewHolder<CollectListViewHolder.ItemVO> {

    ItemCollectListBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        mBinding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_collect_list, parent, false);
        return mBinding.ln;
    }

    @Override
    public void showData(int position, ItemVO itemData) {
        super.showData(position, itemData);
        MLog.i("fancy", "position:" + position);
        int radius =PixelUtils.dip2px(5);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Type 3 gets a 105 x 65 dp landscape cover, and every other type gets a 65 x 65 dp
        // square. New params are set on each bind, so a reused row never keeps the previous shape.
        if (itemData.bean.getCourseType() == 3) {
            layoutParams.width = PixelUtils.dip2px(105);
            layoutParams.height = PixelUtils.dip2px(65);
        } else {
            layoutParams.width = PixelUtils.dip2px(65);
            layoutParams.height = PixelUtils.dip2px(65);
        }
        mBinding.ivCover.setLayoutParams(layoutParams);
        ImageUtil.imageLoadFillet(context, itemData.bean.getCover(), radius,0, mBinding.ivCover,0);
        mBinding.tvTitle.setText(itemData.bean.getTitle());
        // The tag is visible only when getBuyed returns exactly 1, and any other value hides it.
        mBinding.tvAuditionTag.setVisibility(itemData.bean.getBuyed()==1?View.VISIBLE:View.GONE);
        mBinding.tvDuration.setText(itemData.bean.getDate());
        // Appending an empty string turns the numeric study count into text. An int passed
        // straight to setText would be read as a resource id.
        mBinding.tvNum.setText(itemData.bean.getStudyNum()+"");
        mBinding.tvState.setVisibility(itemData.bean.getCourseId() == 2 ? View.VISIBLE:View.GONE);
        mBinding.ivVideo.setVisibility(View.GONE);
        // Every row opens the same player route, and none of the item's data is passed along.
        mBinding.ln.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                RouteNavigation.getInstance().navigation("/main/player");
            }
        });
    }

    public static class ItemVO extends BaseVO {
        RecommendItemInfo bean;

        public ItemVO(RecommendItemInfo oneInfo) {
            super(CollectListViewHolder.class);
            this.bean = oneInfo;
        }
    }
}
