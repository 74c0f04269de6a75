/*
 * Supplies the pages of a banner carousel from a list of BannerInfo items. onCreateHolder builds a
 * bare ImageView that fills the page, and onBindView loads the item's cover into it with rounded
 * corners and attaches a click handler that opens the item's jump URL. Beyond the inherited list,
 * the only state kept is the Context used for image loading.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.urlscheme.UrlScheme;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.model.BannerInfo;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<BannerInfo, ImageAdapter.BannerViewHolder> {

    /**
     * Context handed to every ImageUtil call; it comes from the constructor, not from the holder's
     * view.
     */
    Context context;
    public ImageAdapter(List<BannerInfo> mDatas, Context context) {
        //设置数据
        super(mDatas);
        this.context = context;
    }

    //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to both page edges, so the cover's aspect ratio is not kept.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerInfo data, int position, int size) {
        // TextUtils.isEmpty is true for both null and "", so a missing cover loads the bundled
        // cover_video resource instead of a URL; both branches round corners by 9dp converted to
        // pixels.
        if (TextUtils.isEmpty(data.getCover())) {
            ImageUtil.imageLoadFillet(context,
                    R.mipmap.cover_video, PixelUtils.dip2px(9F),
                    0, holder.imageView, R.mipmap.cover_video);
        } else {
            ImageUtil.imageLoadFillet(context,
                    data.getCover(), PixelUtils.dip2px(9F),
                    0, holder.imageView, R.mipmap.cover_video, R.drawable.bg_gray);
        }
        holder.imageView.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // The position is captured at bind time, so it is checked against the current item
                // count before routing.
                if (position >= 0 && position < getItemCount()) {
                    // When offline, a click only shows a toast and never routes.
                    if (!NetworkUtils.getInstance().isConnected()) {
                        ToastUtils.show("无网络可用，请检查网络连接");
                        return;
                    }
                    UrlScheme.route(data.getJumpUrl());
                    MLog.i("fancy", "");
                }
            }
        });
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
