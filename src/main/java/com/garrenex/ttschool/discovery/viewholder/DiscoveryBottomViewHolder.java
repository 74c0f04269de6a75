/*
 * Provides a blank, fixed-height footer at the end of the discovery list; it binds no data.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;

/**
 * 发现页底部占位，高度固定为100dp
 */
public class DiscoveryBottomViewHolder extends BaseViewHolder<DiscoveryBottomViewHolder.ItemVO> {

    /**
     * 创建并返回条目视图
     *
     * @param parent container用来给视图传递LayoutPrams属性的ViewGroup:
     */
    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The height is overwritten with a fixed 100 dp in pixels, so WRAP_CONTENT is only the
        // starting value.
        params.height = PixelUtils.dip2px(100);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    /**
     * 显示数据
     *
     */
    @Override
    public void showData(int position, ItemVO item) {
        // Nothing to bind, since the view has no content.
        super.showData(position, item);

    }


    /**
     * 底部占位数据实体类
     */
    public static class ItemVO extends BaseVO {


        public ItemVO() {
            super(DiscoveryBottomViewHolder.class);

        }
    }
}
