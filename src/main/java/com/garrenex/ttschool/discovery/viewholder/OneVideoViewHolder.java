/*
 * Shows a single recommended video with the same item_one_element_view layout as the one-element
 * holder, but with the play icon visible and no tag handling. The row height is fixed at 325dp
 * once in createView. showData binds the first recommended item and gives the title, subtitle and
 * rlView the same click action. That action calls jumpVideo, which checks connectivity and then
 * opens either the video player or the course detail page, depending on whether the user may
 * watch.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.CourseSimpleParamVO;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemOneElementViewBinding;
import com.garrenex.ttschool.discovery.model.DiscoveryListItem;

import java.util.ArrayList;
import java.util.List;

public class OneVideoViewHolder extends BaseViewHolder<OneVideoViewHolder.ItemVO> {
    ItemOneElementViewBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_one_element_view, parent, false);
        // The height is set only here because showData never changes the row's layout params; the
        // tag row keeps its inflated visibility.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.height = PixelUtils.dip2px(325);
        mBinding.ln.setLayoutParams(params);
        return mBinding.ln;
    }

    @Override
    public void showData(final int position, final ItemVO itemData) {
        super.showData(position, itemData);

        // Each element is cast to RecommendItemInfo, so any other type throws ClassCastException.
        List<Object> items = itemData.bean.getItemsParsed();
        List<RecommendItemInfo> mList = new ArrayList<>();
        for (Object item : items) {
            mList.add((RecommendItemInfo) item);
        }

        mBinding.tvType.setText("" + itemData.bean.getTitle());
        if (mList.size()>0){
            RecommendItemInfo bean = mList.get(0);
            ImageUtil.imageLoadFillet(context, bean.getCover(), PixelUtils.dip2px(9), 0,
                    mBinding.ivCover, R.mipmap.cover_video, R.drawable.bg_gray);
            mBinding.tvTitle.setText(bean.getTitle());
            mBinding.tvDesc.setText(bean.getSubTitle());
            // Visible here, while OneElementViewHolder hides it on the same layout.
            mBinding.ivPlay.setVisibility(View.VISIBLE);
        }

        // All three listeners capture the mList built in this call, so they act on the current
        // bind's first item and do nothing when the section is empty.
        mBinding.tvTitle.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (mList.size() > 0) jumpVideo(mList.get(0));
            }
        });

        mBinding.tvDesc.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (mList.size() > 0) jumpVideo(mList.get(0));
            }
        });

        mBinding.rlView.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (mList.size() > 0) jumpVideo(mList.get(0));
            }
        });

    }

    /**
     * Routes to the player when the item can be watched and to course detail otherwise, after
     * first showing a toast and stopping if there is no network.
     */
    private void jumpVideo(RecommendItemInfo bean){
        if (!NetworkUtils.getInstance().isConnected()) {
            ToastUtils.show("无网络可用，请检查网络连接");
            return;
        }
        boolean isBuy;
        boolean isCheapnessFree;
        boolean isTrial;
        // The price is compared as a double, so both 0 and 0.00 count as free.
        isCheapnessFree = bean.getPrice().doubleValue() == 0;
        isBuy = bean.getBuyed() == 1;
        isTrial = bean.getAuditionType() == 1;
        // Any one condition is enough, e.g. price 9.9, buyed 0 and auditionType 1 still goes to
        // the player because the item is a trial.
        if ( isCheapnessFree || isBuy || isTrial) {
            // The player receives the course id, goods id and rid, while course detail below
            // receives only the first two.
            CourseSimpleParamVO videoJumpInfo = new CourseSimpleParamVO(bean.getCourseId(),bean.getGoodsId(),bean.getRid());
            NavigationUtil.navigation("/media/videoPlay", new ParamDataIn("",videoJumpInfo));
        } else {
            IdInfo paramDataIn = new IdInfo(bean.getCourseId(),bean.getGoodsId());
            NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("",paramDataIn));
        }
    }

    public static class ItemVO extends BaseVO {
        DiscoveryListItem bean;

        public ItemVO(DiscoveryListItem bean) {
            super(OneVideoViewHolder.class);
            this.bean = bean;
        }
    }
}
