/*
 * Shows one full-width image whose tap opens a route through UrlScheme. createView builds an
 * ImageView inset 16 dp from each side, with a 343:100 aspect ratio and 25 dp vertical margins.
 * showData loads the cover with 8 dp rounded corners and attaches a tap handler that checks the
 * network before routing the item's jump URL.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.appcommon.urlscheme.UrlScheme;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;

/**
 * 图片专区 一行一个
 */
public class DiscoveryOneImgViewHolder extends BaseViewHolder<DiscoveryOneImgViewHolder.ItemVO> {
    ImageView imageView;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        imageView = new ImageView(context);
        int marginLeftRightWidth = PixelUtils.dip2px(16);
        int width = ObjectManager.getScreenWidth(context) - marginLeftRightWidth * 2;
        int margin = PixelUtils.dip2px(25);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the next lines replace both with computed
        // pixel sizes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.width = width;
        // A 1029 px wide image gives 1029 * 100 / 343 = 300 px tall.
        params.height = (int) (params.width * 100 / 343f);
        params.setMargins(marginLeftRightWidth, margin, marginLeftRightWidth, margin);
        imageView.setLayoutParams(params);
        // FIT_XY stretches the image to exactly these bounds, whatever the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;

    }

    @Override
    public void showData(int position, ItemVO item) {
        super.showData(position, item);
        // A null item returns early, leaving the previous image and tap handler in place.
        if (item == null) {
            return;
        }
        int radio = PixelUtils.dip2px(8);
        String url = item.data.getCover();
        ImageUtil.imageLoadFillet(context, url, radio, 0, imageView, R.mipmap.cover_video, R.drawable.bg_gray);

        imageView.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View view) {
                //路由
                MLog.i("devlog", "跳转地址：" + item.jumpUrl);
                if (!NetworkUtils.getInstance().isConnected()) {
                    ToastUtils.show("无网络可用，请检查网络连接");
                    return;
                }
                // Routes the jumpUrl given to ItemVO, not a URL taken from the RecommendItemInfo.
                UrlScheme.route(item.jumpUrl);
            }
        });
    }

    public static class ItemVO extends BaseVO {
        RecommendItemInfo data;
        String jumpUrl;

        public ItemVO(RecommendItemInfo dataBean, String jumpUrl) {
            super(DiscoveryOneImgViewHolder.class);
            this.data = dataBean;
            this.jumpUrl = jumpUrl;
        }
    }

}
