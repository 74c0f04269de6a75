/*
 * Renders one row of a profile menu with an icon, a title and a subtitle, and forwards taps to the
 * callback attached to the bound item. The layout and binding come from DataBindingViewHolder
 * through getLayoutResId. createView adds one click listener, which reads whatever item is bound
 * at the moment of the tap.
 */
package com.garrenex.ttschool.mine.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.DataBindingViewHolder;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.databinding.MineListViewHolderBinding;

public class MineListViewHolder extends DataBindingViewHolder<MineListViewHolder.ItemVO, MineListViewHolderBinding> {

    public static class ItemVO extends BaseVO {
        int icon;
        String title;
        String subTitle;
        int subTitleColor;

        /**
         * Delegates with a null subtitle and leaves subTitleColor at 0, which showData treats as
         * "keep the current colour".
         */
        public ItemVO(int icon, String title) {
            this(icon, title, null);
        }

        public ItemVO(int icon, String title, String subTitle) {
            super(MineListViewHolder.class);
            this.icon = icon;
            this.title = title;
            this.subTitle = subTitle;
        }

        /**
         * The only constructor that sets subTitleColor. It expects a color resource id, because
         * showData resolves it through getResources().getColor.
         */
        public ItemVO(int icon, String title, String subTitle, int subTitleColor) {
            super(MineListViewHolder.class);
            this.icon = icon;
            this.title = title;
            this.subTitle = subTitle;
            this.subTitleColor = subTitleColor;
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = super.createView(parent);
        view.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // Taps that come before any bind, or on items without a callback, are ignored.
                if (itemData == null || itemData.getCallback() == null) {
                    return;
                }
                itemData.getCallback().onViewClicked(v);
            }
        });
        return view;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mine_list_view_holder;
    }

    @Override
    public void showData(int position, ItemVO itemData) {
        super.showData(position, itemData);
        // An icon id of 0 clears the image, so a reused row does not keep an earlier icon.
        if (itemData.icon != 0) mBinding.icon.setImageResource(itemData.icon);
        else mBinding.icon.setImageDrawable(null);
        mBinding.title.setText(itemData.title);
        mBinding.subTitle.setText(itemData.subTitle);
        if (itemData.subTitleColor != 0)
            mBinding.subTitle.setTextColor(context.getResources().getColor(itemData.subTitleColor));
        // The phone-number and WeChat rows show the arrow only while the subtitle is the "go bind"
        // prompt. All other rows always show it.
        if (itemData.title.equals("手机号")) {
            if (itemData.subTitle.equals("去绑定")) {
                mBinding.rightArrow.setVisibility(View.VISIBLE);
            } else {
                mBinding.rightArrow.setVisibility(View.GONE);
            }
        } else if (itemData.title.equals("微信号")) {
            if (itemData.subTitle.equals("去绑定")) {
                mBinding.rightArrow.setVisibility(View.VISIBLE);
            } else {
                mBinding.rightArrow.setVisibility(View.GONE);
            }
        } else {
            mBinding.rightArrow.setVisibility(View.VISIBLE);
        }

    }
}
