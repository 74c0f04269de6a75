/*
 * Renders one usable coupon row and reports taps on its use button back through the holder's event
 * processor. createView inflates the data-bound layout once and keeps the binding. showData then
 * fills that binding from the CouponItem wrapped in ItemVO: the discount amount, the title and the
 * validity range. The use button carries the coupon as its tag, so the click handler forwards the
 * coupon that was bound last.
 */
package com.garrenex.ttschool.discovery.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.garrenex.libsdk.utils.SpannableUtils;
import com.garrenex.ttschool.appcommon.beans.CouponItem;
import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemCouponsUseViewBinding;
import com.garrenex.ttschool.discovery.fragments.CouponsListFragment;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CouponsListItemViewHolder extends BaseViewHolder<CouponsListItemViewHolder.ItemVO> {


    private ItemCouponsUseViewBinding binding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.item_coupons_use_view, parent, false);
        return binding.getRoot();
    }

    @Override
    public void showData(int position, ItemVO data) {
        super.showData(position, data);
        CouponItem couponItem = data.couponItem;

        // The tag is rewritten on every bind, so a reused row reports its current coupon rather
        // than an earlier one.
        binding.useBtn.setTag(couponItem);
        binding.useBtn.setOnClickListener(v -> {
            // With no processor attached, the tap is dropped.
            if (this.mOnEventProcessor == null) return;
            this.mOnEventProcessor.process(CouponsListFragment.GO_USE_EVENT_TYPE, v.getTag());
        });

        DecimalFormat df = new DecimalFormat("0.##");
        // The amount is held in hundredths: 1250 gives 12.5 and "¥12.5", 1000 gives "¥10", and 199
        // gives "¥1.99", because the pattern drops trailing zeros.
        String moneyStr = String.format("¥%s",df.format(couponItem.getDiscountAmount() / 100D));
        SpannableUtils spannableUtils = new SpannableUtils();
        spannableUtils.newSpannalbe(moneyStr);
        // Index 0 is the ¥ sign, sized 18; the digits from index 1 to the end are sized 30.
        spannableUtils.setSizeSpan(18,0,1);
        spannableUtils.setSizeSpan(30,1,moneyStr.length());
        binding.couponsMoneyTv.setText(spannableUtils.getBuilder());

        binding.couponsNameTv.setText(couponItem.getTitle());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String startTime = sdf.format(couponItem.getEffectTime());
        String endTime = sdf.format(couponItem.getExpireDate());
        binding.validityTimeTv.setText(String.format("%s-%s",startTime,endTime));

    }


    public static class ItemVO extends BaseVO{
        public CouponItem couponItem;

        public ItemVO(CouponItem _couponItem){
            super(CouponsListItemViewHolder.class);
            this.couponItem = _couponItem;
        }
    }

}
