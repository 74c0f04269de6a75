/*
 * Renders one used or expired coupon row, with the same amount, title and validity layout as the
 * usable-coupon row plus a stamp image picked from the coupon's status. There is no button and no
 * event forwarding. createView keeps the binding, and showData fills it from the CouponItem
 * wrapped in ItemVO.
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
import com.garrenex.ttschool.discovery.databinding.ItemCouponsUsedExpiredViewBinding;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CouponsUsedExpiredListItemViewHolder extends BaseViewHolder<CouponsUsedExpiredListItemViewHolder.ItemVO> {

    private ItemCouponsUsedExpiredViewBinding binding;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(inflater, R.layout.item_coupons_used_expired_view, parent, false);
        return binding.getRoot();
    }

    @Override
    public void showData(int position, ItemVO data) {
        super.showData(position, data);
        CouponItem couponItem = data.couponItem;

        DecimalFormat df = new DecimalFormat("0.##");
        // Hundredths of the currency unit become a trimmed decimal, e.g. 1999 gives "¥19.99" and
        // 500 gives "¥5".
        String moneyStr = String.format("¥%s",df.format(couponItem.getDiscountAmount() / 100D));
        SpannableUtils spannableUtils = new SpannableUtils();
        spannableUtils.newSpannalbe(moneyStr);
        // The first character, the ¥ sign, is sized 18 and the rest 30.
        spannableUtils.setSizeSpan(18,0,1);
        spannableUtils.setSizeSpan(30,1,moneyStr.length());
        binding.couponsMoneyTv.setText(spannableUtils.getBuilder());

        binding.couponsNameTv.setText(couponItem.getTitle());

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        // Both ends use the yyyy.MM.dd pattern in the device locale and are joined with a hyphen.
        String startTime = sdf.format(couponItem.getEffectTime());
        String endTime = sdf.format(couponItem.getExpireDate());
        binding.validityTimeTv.setText(String.format("%s-%s",startTime,endTime));

        // status 1: used, status 3: expired
        if (couponItem.getStatus() == 1) {
            binding.couponsSignatureIv.setImageResource(R.drawable.dis_coupons_used_icon);
        } else if (couponItem.getStatus() == 3){
            // Any other status leaves the stamp untouched, so a reused row keeps whatever image
            // the layout or an earlier bind set.
            binding.couponsSignatureIv.setImageResource(R.drawable.dis_coupons_expired_icon);
        }

    }


    /**
     * The coupon must be non-null, since showData calls its getters without a check.
     */
    public static class ItemVO extends BaseVO {
        public CouponItem couponItem;

        public ItemVO(CouponItem _couponItem){
            super(CouponsUsedExpiredListItemViewHolder.class);
            this.couponItem = _couponItem;
        }
    }

}
