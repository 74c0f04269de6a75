/*
 * Renders the discovery page header: a tinted background image, a spacer and a banner carousel,
 * all sized from the screen width. createView fixes every size once. showData filters the raw list
 * down to BannerInfo entries in bannerInfoList and calls updateView, which installs the indicator
 * and adapter and tints the background with a banner's colour. That colour is also reported
 * through mOnEventProcessor with event code 1, both at bind time and on each page change.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ScreenUtils;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.adapter.ImageAdapter;
import com.garrenex.ttschool.discovery.databinding.BannerDiscoveryViewBinding;
import com.garrenex.ttschool.discovery.model.BannerInfo;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现模块-banner
 */
public class DiscoveryBannerViewHolder extends BaseViewHolder<DiscoveryBannerViewHolder.ItemVO> {
    BannerDiscoveryViewBinding mBinding;
    /**
     * Reused buffer, cleared and refilled on every bind. The page-change listener reads it too, so
     * it always indexes the latest banners.
     */
    List<BannerInfo> bannerInfoList = new ArrayList<>();

    /**
     * 创建并返回条目视图
     *
     * @param parent container用来给视图传递LayoutPrams属性的ViewGroup:
     */
    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.banner_discovery_view, parent, false);

        // Every size below is derived from this pixel width, keeping fixed aspect ratios across
        // screen sizes.
        int width = ObjectManager.getScreenWidth(context);

        RelativeLayout.LayoutParams topBgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        topBgParams.width = width;
        // On a 1080 px wide screen: 1080 * 192 / 375 = 552.96, truncated to 552 px tall.
        topBgParams.height = (int) (topBgParams.width * 192 / 375f);
        mBinding.ivTopBg.setLayoutParams(topBgParams);

        //view_top_holder
        RelativeLayout.LayoutParams topHolderParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        topHolderParams.width = width;
        // On the same screen: 1080 * 90 / 375 = 259.2, truncated to 259 px tall.
        topHolderParams.height = (int) (topHolderParams.width * 90 / 375f);
        mBinding.viewTopHolder.setLayoutParams(topHolderParams);

        //banner
        RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The width leaves room for the 16 dp margins set below on each side, and the height keeps
        // a 343:140 ratio to that width.
        bannerParams.width = width - PixelUtils.dip2px(32);
        bannerParams.height = (int) (bannerParams.width * 140 / 343f);
        // The spacer's height therefore sets the banner's vertical offset within the header.
        bannerParams.addRule(RelativeLayout.BELOW, R.id.view_top_holder);
        bannerParams.setMargins(PixelUtils.dip2px(16), 0, PixelUtils.dip2px(16), 0);
        mBinding.banner.setLayoutParams(bannerParams);

        return mBinding.getRoot();
    }

    /**
     * 显示数据
     */
    @Override
    public void showData(int position, ItemVO item) {
        super.showData(position, item);

        // Keeps only BannerInfo elements, and a null list adds nothing. An empty result makes
        // updateView return early, leaving any earlier adapter in place.
        bannerInfoList.clear();
        if (item.bannerList != null) {
            for (Object obj : item.bannerList) {
                if (obj instanceof BannerInfo) {
                    bannerInfoList.add((BannerInfo) obj);
                }
            }
        }
        updateView();
    }

    private void updateView() {
        // Returning here keeps bannerInfoList.get(0) from being read on an empty list.
        if (bannerInfoList == null || bannerInfoList.isEmpty()) {
            return;
        }
        ImageAdapter adapter = new ImageAdapter(bannerInfoList, context);
        mBinding.banner.setIndicator(new CircleIndicator(context));
        mBinding.banner.setIndicatorSelectedColorRes(R.color.white);
        mBinding.banner.setIndicatorNormalColorRes(R.color.black_degree_50);
        mBinding.banner.setBannerRound(ScreenUtils.dp2px(context, 9));
        mBinding.banner.setAdapter(adapter);


        // Prepends '#' to the hex digits from getBgColor, because Color.parseColor takes the
        // #RRGGBB or #AARRGGBB form.
        int color = Color.parseColor("#" + bannerInfoList.get(0).getBgColor());
        mBinding.ivTopBg.setColorFilter(color);
        if (mOnEventProcessor != null) {
            mOnEventProcessor.process(1, color);
        }
        mBinding.banner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //顶部背景色跟随当前banner
                int color = Color.parseColor("#" + bannerInfoList.get(position).getBgColor());
                mBinding.ivTopBg.setColorFilter(color);
                if (mOnEventProcessor != null) {
                    mOnEventProcessor.process(1, color);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * banner数据实体类
     */
    public static class ItemVO extends BaseVO {
        /**
         * Raw items; only the BannerInfo instances among them are displayed.
         */
        List<Object> bannerList;

        public ItemVO(List<Object> recommendItemInfoList) {
            super(DiscoveryBannerViewHolder.class);
            this.bannerList = recommendItemInfoList;

        }
    }
}
