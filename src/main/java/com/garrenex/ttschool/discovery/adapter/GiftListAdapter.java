/*
 * Shows a list of gift titles and reports a tapped gift to an optional callback. The adapter holds
 * the list reference exactly as it was passed in, and `getItemCount` treats a null list as empty.
 * Each bind sets a click listener that passes that row's `GiftInfo` to `onItemClickCall` whenever
 * a callback is set.
 */
package com.garrenex.ttschool.discovery.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.libsdk.events.Action1;
import com.garrenex.ttschool.appcommon.beans.GiftInfo;
import com.garrenex.ttschool.discovery.R;
import com.garrenex.ttschool.discovery.databinding.ItemConfirmOrderGiftBinding;

import java.util.List;

public class GiftListAdapter extends RecyclerView.Adapter<GiftListAdapter.GiftItemViewHolder> {

    private List<GiftInfo> giftInfos;
    /**
     * The click lambda reads this field when the click happens, not when the row is bound. So
     * calling `setOnItemClickCall` later also applies to rows that are already bound, and a null
     * value makes clicks do nothing.
     */
    private Action1<GiftInfo> onItemClickCall;

    public GiftListAdapter(List<GiftInfo> giftInfos) {
        this.giftInfos = giftInfos;
    }

    public void setOnItemClickCall(Action1<GiftInfo> onItemClickCall) {
        this.onItemClickCall = onItemClickCall;
    }

    @NonNull
    @Override
    public GiftItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirm_order_gift, parent, false);
        return new GiftItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftItemViewHolder holder, int position) {
        GiftInfo giftInfo = giftInfos.get(position);
        ItemConfirmOrderGiftBinding binding = holder.getBinding();
        binding.giftNameTv.setText(giftInfo.getTitle());
        binding.giftLl.setOnClickListener(v -> {
            if (onItemClickCall != null) {
                onItemClickCall.call(giftInfo);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so `onBindViewHolder` is never reached with a null list.
        return giftInfos == null ? 0 : giftInfos.size();
    }

    static class GiftItemViewHolder extends RecyclerView.ViewHolder {
        private ItemConfirmOrderGiftBinding binding;

        public GiftItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Attaches a generated binding to the already-inflated item view, so the holder
            // exposes typed views.
            binding = DataBindingUtil.bind(itemView);
        }

        public ItemConfirmOrderGiftBinding getBinding() {
            return binding;
        }
    }

}
