/*
 * Builds the top strip of the discovery list, made of three rounded image tiles that lead to the
 * free zone, the course zone and the training camp. createView inflates the data-bound layout and
 * keeps the binding in mBinding. showData runs after it on each bind: it attaches the click
 * handlers, then loads cover images from the ItemVO's list into the tiles by position. Each click
 * checks connectivity first and shows a toast instead of navigating when offline.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.TopDiscoveryViewBinding;
import com.garrenex.ttschool.discovery.model.BannerInfo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class DiscoveryTopViewHolder extends BaseViewHolder<DiscoveryTopViewHolder.ItemVO> {

    /**
     * Set in createView and read by showData and bindTopCards, so createView must run before any
     * bind.
     */
    TopDiscoveryViewBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.top_discovery_view, parent, false);
        return mBinding.getRoot();
    }

    @Override
    public void showData(int position, ItemVO bean) {
        super.showData(position, bean);
        // Listeners are set again on every bind, and each call replaces the previous listener, so
        // rebinding does not stack handlers.
        mBinding.ivFreeIv.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (!NetworkUtils.getInstance().isConnected()) {
                    // The toast says no network is available and asks the user to check the
                    // connection.
                    ToastUtils.show("无网络可用，请检查网络连接");
                    return;
                }
                NavigationUtil.navigation("/discovery/freeZone");
            }
        });
        mBinding.ivCourseIv.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                if (!NetworkUtils.getInstance().isConnected()) {
                    ToastUtils.show("无网络可用，请检查网络连接");
                    return;
                }
                NavigationUtil.navigation("/discovery/courseZone");
            }
        });
        // Unlike the other two tiles, this one uses a plain OnClickListener, so repeated taps are
        // not filtered.
        mBinding.trainingIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.getInstance().isConnected()) {
                    ToastUtils.show("无网络可用，请检查网络连接");
                    return;
                }
                NavigationUtil.navigation("/training_camp/activity");
            }
        });
        bindTopCards(bean.areaList);
    }

    /**
     * Maps list entries to tiles by index: entry 0 goes to the free tile, 1 to the course tile and
     * 2 to the training tile. The loop stops after three tiles or at the end of the list, so a
     * two-entry list leaves the training tile's image as it was.
     */
    private void bindTopCards(List homeTopCardList) {
        int itemViewIndex = 0;
        for (int i = 0; i < homeTopCardList.size() && itemViewIndex < 3; i++, itemViewIndex++) {
            Object obj = homeTopCardList.get(i);
            // A non-BannerInfo entry stops all binding, so later tiles keep their previous image;
            // for example, [banner, string, banner] fills only the free tile.
            if (!(obj instanceof BannerInfo)) return;
            String coverUrl = ((BannerInfo) obj).getCover();
            RoundedImageView iv = null;
            if (itemViewIndex == 0) {
                iv = mBinding.ivFreeIv;
            } else if (itemViewIndex == 1) {
                iv = mBinding.ivCourseIv;
            } else if (itemViewIndex == 2) {
                iv = mBinding.trainingIv;
            }
            // Covers get rounded corners with a radius of 9 dp converted to pixels.
            ImageUtil.imageLoadFillet(context, coverUrl, PixelUtils.dip2px(9), iv);
        }
    }

    public static class ItemVO extends BaseVO {

        List<Object> areaList;

        public ItemVO(List<Object> areaList) {
            super(DiscoveryTopViewHolder.class);
            this.areaList = areaList;
        }
    }
}
