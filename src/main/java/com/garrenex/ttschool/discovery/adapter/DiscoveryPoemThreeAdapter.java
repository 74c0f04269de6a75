/*
 * Binds each row of a RecyclerView to a list of up to three RecommendItemInfo entries in the
 * item_free_zone layout, the same three-tile layout the mixed adapter uses, but treats every tile
 * as playable. onBindViewHolder sizes each cover to a third of the reduced screen width and shows
 * the study count with a play icon. It hides the second and third tiles when the list is shorter.
 * A tap on any tile goes through goDetail, which checks connectivity and then starts the player
 * activity for that entry.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.manager.ObjectManager;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.appcommon.model.RecommendItemInfo;
import com.garrenex.ttschool.appcommon.utils.RedirectUtils;
import com.garrenex.ttschool.common.base.BaseRecyclerAdapter;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemFreeZoneBinding;

import java.util.List;

/**
 * 发现页-古诗词
 */
public class DiscoveryPoemThreeAdapter extends BaseRecyclerAdapter {
    public DiscoveryPoemThreeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself.
        ItemFreeZoneBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_free_zone, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Each adapter entry is a list, and only indices 0 to 2 are read; the list is
        // null-checked, but its entries are read directly.
        List<RecommendItemInfo> item = (List<RecommendItemInfo>) dataList.get(position);
        if (item == null) return;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int DISTANCE = PixelUtils.dip2px(9);
        // For example, on a 1080 px wide screen where dip2px(64) returns 192, each square tile is
        // (1080 - 192) / 3 = 296 px.
        int imageHW = (ObjectManager.getScreenWidth(mContext) - PixelUtils.dip2px(16 * 2 + 16 * 2)) / 3;//图片的宽高
        // The first tile is never hidden: an empty list skips this block, leaves the first tile as
        // it was last bound, and makes the other two INVISIBLE.
        if (item.size() >= 1) {
            itemViewHolder.mBinding.tvFirstDesc.setText(item.get(0).getSubTitle());
            itemViewHolder.mBinding.tvFirstName.setText(item.get(0).getTitle());
            //设置宽高
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = imageHW;
            layoutParams.width = imageHW;
            itemViewHolder.mBinding.rlImageFirst.setLayoutParams(layoutParams);
            itemViewHolder.mBinding.ivFirst.setLayoutParams(layoutParams);

            ImageUtil.imageLoadFillet(mContext, item.get(0).getCover(), DISTANCE, 0, itemViewHolder.mBinding.ivFirst, R.mipmap.cover_audio, R.drawable.bg_gray);
            // The listener captures item and position, so a tap reads the entry at index 0 from
            // the same list that was bound.
            itemViewHolder.mBinding.rlFirst.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    goDetail(item.get(0), 0,position);

                }
            });
            // There is no type branch here: each tile shows the getNumCount study count, the white
            // play icon with 4 dp padding and a visible play badge.
            itemViewHolder.mBinding.tvFirstNum.setText(StringUtils.getNumCount(item.get(0).getStudyNum()) + "");
            Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_white_play);
            itemViewHolder.mBinding.tvFirstNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            itemViewHolder.mBinding.tvFirstNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
            itemViewHolder.mBinding.ivPlay.setVisibility(View.VISIBLE);
        }
        // VISIBLE undoes any hiding left over on a recycled holder, and the INVISIBLE branch keeps
        // a missing tile's space in the row instead of collapsing it.
        if (item.size() >= 2) {
            itemViewHolder.mBinding.rlSecond.setVisibility(View.VISIBLE);
            itemViewHolder.mBinding.tvSecondDesc.setText(item.get(1).getSubTitle());
            itemViewHolder.mBinding.tvSecondName.setText(item.get(1).getTitle());
            //设置宽高
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.height = imageHW;
            layoutParams.width = imageHW;
            itemViewHolder.mBinding.rlImageSecond.setLayoutParams(layoutParams);
            itemViewHolder.mBinding.ivSecond.setLayoutParams(layoutParams);
            ImageUtil.imageLoadFillet(mContext, item.get(1).getCover(), DISTANCE, 0, itemViewHolder.mBinding.ivSecond, R.mipmap.cover_audio, R.drawable.bg_gray);
            itemViewHolder.mBinding.rlSecond.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    goDetail(item.get(1), 1,position);
                }
            });
            itemViewHolder.mBinding.tvSecondNum.setText(StringUtils.getNumCount(item.get(1).getStudyNum()) + "");
            Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_white_play);
            itemViewHolder.mBinding.tvSecondNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            itemViewHolder.mBinding.tvSecondNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
            itemViewHolder.mBinding.ivSecondPlay.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.mBinding.rlSecond.setVisibility(View.INVISIBLE);
        }
        if (item.size() >= 3) {
            itemViewHolder.mBinding.rlThird.setVisibility(View.VISIBLE);
            // The getNumCount text set below replaces this, so the third tile shows the count in
            // the same format as the first two.
            itemViewHolder.mBinding.tvThirdNum.setText(item.get(2).getStudyNum() + "");
            itemViewHolder.mBinding.tvThirdDesc.setText(item.get(2).getSubTitle());
            itemViewHolder.mBinding.tvThirdName.setText(item.get(2).getTitle());
            //设置宽高
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The chained assignment gives the third cover the same square size as the first two.
            layoutParams.height = layoutParams.width = imageHW;
            itemViewHolder.mBinding.rlImageThird.setLayoutParams(layoutParams);
            itemViewHolder.mBinding.ivThird.setLayoutParams(layoutParams);
            ImageUtil.imageLoadFillet(mContext, item.get(2).getCover(), DISTANCE, 0, itemViewHolder.mBinding.ivThird, R.mipmap.cover_audio, R.drawable.bg_gray);
            itemViewHolder.mBinding.rlThird.setOnClickListener(new OnAntiDoubleClickListener() {
                @Override
                public void onAntiDoubleClick(View v) {
                    goDetail(item.get(2),2,position);
                }
            });
            itemViewHolder.mBinding.tvThirdNum.setText(StringUtils.getNumCount(item.get(2).getStudyNum()) + "");
            Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.icon_white_play);
            itemViewHolder.mBinding.tvThirdNum.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
            itemViewHolder.mBinding.tvThirdNum.setCompoundDrawablePadding(PixelUtils.dip2px(4));
            itemViewHolder.mBinding.ivThirdPlay.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.mBinding.rlThird.setVisibility(View.INVISIBLE);
        }
        // After all tiles are filled, the row root is set to match the parent width and wrap its
        // height.
        itemViewHolder.mBinding.ln.setLayoutParams(params);




    }

    /**
     * With no connection it only shows a toast; otherwise it starts the player activity with the
     * entry's course id, goods id and rid, whatever the entry's type or price.
     */
    private void goDetail(RecommendItemInfo item, int i, int position) {
        if (!NetworkUtils.getInstance().isConnected()) {
            ToastUtils.show("无网络可用，请检查网络连接");
        } else {
            RedirectUtils.startPlayerActivity(item.getCourseId(), item.getGoodsId(), item.getRid());
        }
    }


    /**
     * Keeps the item_free_zone binding so each bind reaches the three tiles' views directly.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemFreeZoneBinding mBinding;

        public ItemViewHolder(ItemFreeZoneBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
