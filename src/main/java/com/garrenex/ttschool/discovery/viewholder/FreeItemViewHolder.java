/*
 * Renders one row of up to three free-zone cards, each showing a play item's title, subtitle,
 * track count and a square rounded cover. showData fills the first, second and third slots from
 * ItemVO's beans in turn. It sizes every cover to a third of the screen width left after spacing
 * and wires each filled card's click to jumpTo. jumpTo opens either a song-list detail or a course
 * detail route, depending on the item's course type. Empty second and third slots are hidden but
 * keep their space.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.IdInfo;
import com.garrenex.ttschool.appcommon.model.MyPlayInfo;
import com.garrenex.ttschool.common.arouter.NavigationUtil;
import com.garrenex.ttschool.common.base.ParamDataIn;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.MLog;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemFreeZoneBinding;

public class FreeItemViewHolder extends BaseViewHolder<FreeItemViewHolder.ItemVO> {

    ItemFreeZoneBinding mBinding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.item_free_zone, parent, false);
        // Returns the binding's ln child rather than the binding root.
        return mBinding.ln;
    }

    @Override
    public void showData(int position, ItemVO itemData) {
        super.showData(position, itemData);
        // Debug log of the bound position only.
        MLog.i("fancy", "position:" + position);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int round = PixelUtils.dip2px(10);
        // The three covers share the width left after 64 dp of spacing: on a 1080 px screen where
        // dip2px(64) gives 192, each cover is (1080 - 192) / 3 = 296 px square.
        int COVER_SIZE = (ObjectManager.getScreenWidth(context) - PixelUtils.dip2px(64)) / 3;
        // The first slot has no else branch, so a null firstBean leaves this card's visibility and
        // contents as an earlier bind set them.
        if (itemData.firstBean != null) {
            // Shows the total lesson count as "共N首", meaning N tracks in all.
            mBinding.tvFirstNum.setText("共" + itemData.firstBean.getTotalLesson() + "首");
            mBinding.tvFirstDesc.setText(itemData.firstBean.getSubTitle());
            mBinding.tvFirstName.setText(itemData.firstBean.getTitle());
            // One params object is set on both the cover container and the image, which makes both
            // of them COVER_SIZE by COVER_SIZE.
            RelativeLayout.LayoutParams coverLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            coverLayoutParams.height = COVER_SIZE;
            coverLayoutParams.width = COVER_SIZE;
            mBinding.rlImageFirst.setLayoutParams(coverLayoutParams);
            mBinding.ivFirst.setLayoutParams(coverLayoutParams);

            // A null cover URL becomes an empty string before loading, and the cover_audio and
            // bg_gray resources are passed to the loader with it.
            String coverUrl = itemData.firstBean.getCover() == null ? "" :
                    itemData.firstBean.getCover();
            ImageUtil.imageLoadFillet(context, coverUrl, round, 0, mBinding.ivFirst, R.mipmap
                    .cover_audio, R.drawable.bg_gray);
            mBinding.rlFirst.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    // The click reads the ItemVO captured by this bind, not whatever item the
                    // holder shows later.
                    jumpTo(itemData.firstBean);
                }
            });
        }
        if (itemData.secondBean != null) {
            // Visibility is set back to VISIBLE because a previous bind with a null secondBean may
            // have left this slot INVISIBLE.
            mBinding.rlSecond.setVisibility(View.VISIBLE);
            mBinding.tvSecondNum.setText("共" + itemData.secondBean.getTotalLesson() + "首");
            mBinding.tvSecondDesc.setText(itemData.secondBean.getSubTitle());
            mBinding.tvSecondName.setText(itemData.secondBean.getTitle());
            RelativeLayout.LayoutParams coverLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            coverLayoutParams.height = COVER_SIZE;
            coverLayoutParams.width = COVER_SIZE;
            mBinding.rlImageSecond.setLayoutParams(coverLayoutParams);
            mBinding.ivSecond.setLayoutParams(coverLayoutParams);

            String coverUrl = itemData.secondBean.getCover() == null ? "" :
                    itemData.secondBean.getCover();
            ImageUtil.imageLoadFillet(context, coverUrl, round, 0, mBinding.ivSecond, R.mipmap.cover_audio, R.drawable.bg_gray);
            mBinding.rlSecond.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    jumpTo(itemData.secondBean);
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the remaining cards stay
            // in their columns.
            mBinding.rlSecond.setVisibility(View.INVISIBLE);
        }
        if (itemData.thirdBean != null) {
            mBinding.rlThird.setVisibility(View.VISIBLE);
            mBinding.tvThirdNum.setText("共" + itemData.thirdBean.getTotalLesson() + "首");
            mBinding.tvThirdDesc.setText(itemData.thirdBean.getSubTitle());
            mBinding.tvThirdName.setText(itemData.thirdBean.getTitle());
            RelativeLayout.LayoutParams coverLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            coverLayoutParams.height = COVER_SIZE;
            coverLayoutParams.width = COVER_SIZE;
            mBinding.rlImageThird.setLayoutParams(coverLayoutParams);
            mBinding.ivThird.setLayoutParams(coverLayoutParams);

            String coverUrl = itemData.thirdBean.getCover() == null ? "" :
                    itemData.thirdBean.getCover();
            ImageUtil.imageLoadFillet(context, coverUrl, round, 0, mBinding.ivThird, R.mipmap.cover_audio, R.drawable.bg_gray);
            mBinding.rlThird.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    jumpTo(itemData.thirdBean);
                }
            });
        } else {
            // As with the second slot, an absent third item still keeps its space.
            mBinding.rlThird.setVisibility(View.INVISIBLE);
        }
        // Resets the row to full width and wrap-content height on every bind.
        mBinding.ln.setLayoutParams(mLayoutParams);
    }

    /**
     * Course type 1 opens the song-list detail with the whole play info. Any other type opens
     * course detail with an IdInfo built from the first course id and the goods id, so those items
     * need a non-empty course id list.
     */
    private void jumpTo(MyPlayInfo bean) {
        if (bean.getCourseType() == 1) {
            NavigationUtil.navigation("/discovery/songListDetail", new ParamDataIn
                    ("", bean));
        } else {
            IdInfo idInfo = new IdInfo(bean.getCourseIdList().get(0), bean.getGoodsId());
            NavigationUtil.navigation("/discovery/courseDetail", new ParamDataIn("", idInfo));
        }
    }

    /**
     * Holds up to three play items for one row; null entries mark empty slots, though only a null
     * second or third entry is hidden.
     */
    public static class ItemVO extends BaseVO {
        MyPlayInfo firstBean;
        MyPlayInfo secondBean;
        MyPlayInfo thirdBean;

        public ItemVO(MyPlayInfo firstBean, MyPlayInfo secondBean, MyPlayInfo thirdBean) {
            super(FreeItemViewHolder.class);
            this.firstBean = firstBean;
            this.secondBean = secondBean;
            this.thirdBean = thirdBean;
        }

    }
}
