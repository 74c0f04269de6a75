/*
 * Renders one settings row with a title, a subtitle and either a switch, an arrow or neither, and
 * forwards row taps to the bound item's callback. Switch changes are written to preferences
 * through a listener that is replaced on every bind.
 */
package com.garrenex.ttschool.mine.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.DataBindingViewHolder;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.view.listener.OnAntiDoubleClickListener;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.databinding.ItemSettingViewHolderBinding;

public class SettingViewHolder extends DataBindingViewHolder<SettingViewHolder.ItemVO, ItemSettingViewHolderBinding> {

    public static class ItemVO extends BaseVO {
        /**
         * 0 means no switch and 1 shows the switch checked. Any other positive value shows it
         * unchecked. Negative values show the switch but leave its checked state as it was.
         */
        int switchType;
        String title;
        String subTitle;

        public ItemVO(int switchType,String title, String subTitle) {
            super(SettingViewHolder.class);
            this.switchType = switchType;
            this.title = title;
            this.subTitle = subTitle;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.item_setting_view_holder;
    }

    @Override
    public View createView(ViewGroup parent) {
        View view = super.createView(parent);
        view.setOnClickListener(new OnAntiDoubleClickListener() {
            @Override
            public void onAntiDoubleClick(View v) {
                // Taps that come before a bind, or on items with no callback, are ignored.
                if (itemData == null || itemData.getCallback() == null){
                    return;
                }
                itemData.getCallback().onViewClicked(v);
            }
        });
        return view;
    }

    @Override
    public void showData(int position, ItemVO itemData) {
        super.showData(position, itemData);
        mBinding.switchView.setVisibility(itemData.switchType==0?View.GONE:View.VISIBLE);
        // Without this, setChecked would fire the last bind's listener and write a value the user
        // never chose.
        mBinding.switchView.setOnCheckedChangeListener(null);
        if(itemData.switchType>0){
            mBinding.switchView.setChecked(itemData.switchType==1);
        }
        mBinding.title.setText(itemData.title);
        mBinding.rightArrow.setVisibility(View.GONE);
        // The arrow appears only on rows that have no subtitle and no switch. It is hidden first
        // so a reused row does not keep it.
        if(TextUtils.isEmpty(itemData.subTitle)&&itemData.switchType==0){
            mBinding.rightArrow.setVisibility(View.VISIBLE);
        }
        mBinding.subTitle.setText(itemData.subTitle);
        // Set after setChecked. On a reused view, the previous bind's listener is cleared before
        // setChecked. Every row writes the same preference key.
        mBinding.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrefsManager.getInstance().putBoolean("5c249179f4b71841", isChecked);
        });
    }
}
