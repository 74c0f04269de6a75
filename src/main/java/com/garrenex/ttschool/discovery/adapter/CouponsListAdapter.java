/*
 * RecyclerView adapter for CouponItem rows, with one of two modes fixed at construction. Giving
 * mode shows only the title in the display section. Normal mode shows the title, the validity
 * range and a check icon, and forwards row taps to an optional callback. Every bind also renders
 * the discount amount as a yuan value with a small currency sign and larger digits.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.libsdk.utils.SpannableUtils;
import com.garrenex.ttschool.appcommon.beans.CouponItem;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemCouponsViewBinding;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class CouponsListAdapter extends RecyclerView.Adapter<CouponsListAdapter.CouponsItemViewHolder> {
    /**
     * Taps are ignored while this is null. The listener reads the field at click time, so a
     * callback set after binding still takes effect.
     */
    private Action1<CouponItem> onItemClickCall;

    public void setOnItemClickCall(Action1<CouponItem> onItemClickCall) {
        this.onItemClickCall = onItemClickCall;
    }

    /**
     * Set only in the constructor. It chooses which layout section is visible and whether rows get
     * a click listener.
     */
    private boolean isGivingCoupons;

    private List<CouponItem> couponItems;

    public CouponsListAdapter(List<CouponItem> couponItems){
        // The one-argument form defaults to normal mode.
        this(couponItems,false);
    }

    public CouponsListAdapter(List<CouponItem> couponItems,boolean isGiving) {
        this.couponItems = couponItems;
        this.isGivingCoupons = isGiving;
    }

    @NonNull
    @Override
    public CouponsItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_coupons_view, parent, false);

        return new CouponsItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CouponsItemViewHolder holder, int position) {

        CouponItem couponItem = couponItems.get(position);
        ItemCouponsViewBinding binding = holder.getBinding();

        // In giving mode no click listener is attached, so these rows never react to taps.
        if(isGivingCoupons){
            binding.displayCouponsRl.setVisibility(View.VISIBLE);

            binding.effectiveCouponsRl.setVisibility(View.GONE);
        }else{

            binding.displayCouponsRl.setVisibility(View.GONE);
            binding.effectiveCouponsRl.setVisibility(View.VISIBLE);

            View rootView = binding.getRoot();
            // The item goes into the root view's tag, so a click reports the item bound most
            // recently to that recycled view rather than the one captured when the listener was
            // made.
            rootView.setTag(couponItem);
            rootView.setOnClickListener(v -> {
                if(onItemClickCall != null && v.getTag() instanceof CouponItem){
                    onItemClickCall.call((CouponItem) v.getTag());
                }
            });
        }

        //金额除以100后按元显示
        DecimalFormat decimalFormat=new DecimalFormat("0.##");
        // The amount is in hundredths. For example, 1250 becomes 12.5 and the text "¥12.5", and
        // 2000 becomes "¥20" because the pattern drops trailing zero decimals.
        String moneyText = String.format("¥%s",decimalFormat.format(couponItem.getDiscountAmount() / 100d));

        SpannableUtils utils = new SpannableUtils();
        utils.newSpannalbe(moneyText);
        // Character 0, the currency sign, is set to size 18 and the rest of the text to size 30;
        // this relies on the text always starting with that one sign.
        utils.setSizeSpan(18,0,1);
        utils.setSizeSpan(30,1,moneyText.length());

        binding.couponsMoneyTv.setText(utils.getBuilder());

        if(isGivingCoupons){

            binding.givingCouponsNameTv.setText(couponItem.getTitle());
        }else{

            binding.couponsNameTv.setText(couponItem.getTitle());
            // Both dates use the device locale with the pattern yyyy.MM.dd and are joined by a
            // hyphen.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
            String beginTime = simpleDateFormat.format(couponItem.getEffectTime());
            String endTime = simpleDateFormat.format(couponItem.getExpireDate());
            binding.validityTimeTv.setText(String.format("%s-%s",beginTime,endTime));

            if(couponItem.isCheck()){

                binding.couponsSelIv.setImageResource(R.drawable.icon_check_02);
            }else{

                binding.couponsSelIv.setImageResource(R.drawable.icon_uncheck_02);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return couponItems == null ? 0 : couponItems.size();
    }

    static class CouponsItemViewHolder extends RecyclerView.ViewHolder{

        private ItemCouponsViewBinding binding;

        public CouponsItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binds to a view that is already inflated, instead of inflating a new one.
            binding = DataBindingUtil.bind(itemView);
        }

        public ItemCouponsViewBinding getBinding() {
            return binding;
        }
    }
}
