/*
 * Blank spacer row: ItemVO carries a height in pixels, and showData sizes the empty view to full
 * width and that height.
 */
package com.garrenex.ttschool.common.datalist.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrenex.ttschool.common.datalist.model.BaseVO;

public class PlaceHoderViewHolder extends BaseViewHolder<PlaceHoderViewHolder.ItemVO> {
    public static class ItemVO extends BaseVO {
        private int height;

        public ItemVO(int height) {
            super(PlaceHoderViewHolder.class);
            this.height = height;
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        view = new View(inflater.getContext());
        return view;
    }

    @Override
    public void showData(int position, ItemVO data) {
        // A null item leaves the view at its previous size.
        if (data == null) {
            return;
        }
        // 更新布局参数
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                data.height);
        view.setLayoutParams(param);
    }
}
