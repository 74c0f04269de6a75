/*
 * Shows a row of poet chips, each a round cover image with a name, and reports taps to a
 * ScrollListener. onBindViewHolder reads each HotPoetInfo's selected flag to color the name.
 * setCurrentPosition moves that flag to a single entry, and the new highlight appears only once
 * the affected rows are bound again. Every dataList entry is cast to HotPoetInfo.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.utils.PixelUtils;
import com.garrenex.ttschool.common.base.BaseRecyclerAdapter;
import com.garrenex.ttschool.common.utils.ImageUtil;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.common.view.listener.ScrollListener;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemPoetBinding;
import com.garrenex.ttschool.discovery.model.HotPoetInfo;

/**
 * 发现页中切换诗人
 */
public class DiscoveryPoetAdapter extends BaseRecyclerAdapter {
    public DiscoveryPoetAdapter(Context context) {
        super(context);
    }

    /**
     * Set through setListener; every chip's click handler calls onScrollTo on it, so it has to be
     * set before the user can tap.
     */
    ScrollListener listener;

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPoetBinding binding = DataBindingUtil.inflate((LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.item_poet, parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        HotPoetInfo info = (HotPoetInfo) dataList.get(position);
        if (info == null) return;
        ImageUtil.imageLoadCircle(mContext, info.getCover(), itemViewHolder.mBinding.ivPoet, R.drawable.bg_gray);
        itemViewHolder.mBinding.tvAuthor.setText(info.getName() + "");
        itemViewHolder.mBinding.ln.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // Reports the adapter position captured when this chip was bound.
                listener.onScrollTo(position);
            }
        });

        // Selected chips color the name tt_main and all others tt_666666; both branches set a
        // color because holders are reused across entries.
        if (info.isSelected()) {
            itemViewHolder.mBinding.tvAuthor.setTextColor(mContext.getResources().getColor(R.color.tt_main));
        } else {
            itemViewHolder.mBinding.tvAuthor.setTextColor(mContext.getResources().getColor(R.color.tt_666666));
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int LEFT = PixelUtils.dip2px(16);//左右边边距
        int DISTANCE = PixelUtils.dip2px(9);//item之间的距离
        // Each chip is a fixed 55 dp by 95 dp box, and the image inside it is set to a 55 dp
        // square below.
        params.width = PixelUtils.dip2px(55);
        params.height = PixelUtils.dip2px(95);
        // Only the first chip has a 16dp left margin. The right margin is 9dp, except on the last chip,
        // where it is 16dp to match the screen edge. The gap between two chips is therefore
        // 9dp.
        params.setMargins(position == 0 ? LEFT : 0, 0, position == dataList.size() - 1 ? LEFT : DISTANCE, 0);
        // With a single entry, position 0 is also the last, so that chip gets 16 dp on both sides.
        itemViewHolder.mBinding.ln.setLayoutParams(params);
        //图片宽高
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.height = imageParams.width = PixelUtils.dip2px(55);
        itemViewHolder.mBinding.ivPoet.setLayoutParams(imageParams);


    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ItemPoetBinding mBinding;

        public ItemViewHolder(ItemPoetBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * 点击切换
     *
     * @param position 选中的位置
     */
    public void setCurrentPosition(int position) {
        // Clears every entry's flag first so that only the chosen position stays selected; a
        // position outside dataList fails only after all the flags have been cleared.
        for (int i = 0; i < dataList.size(); i++) {
            ((HotPoetInfo) dataList.get(i)).setSelected(false);
        }
        ((HotPoetInfo) dataList.get(position)).setSelected(true);
    }
}
