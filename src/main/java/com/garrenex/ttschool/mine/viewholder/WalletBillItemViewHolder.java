/*
 * Binds one wallet bill record to a list row: createView inflates the row layout and caches its
 * three text views, and showData later fills them from the WalletBillDTO wrapped in an ItemVO.
 * ItemVO passes this holder's class to BaseVO, so the list can pair each bill item with this
 * holder.
 */
package com.garrenex.ttschool.mine.viewholder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrenex.ttschool.common.datalist.model.BaseVO;
import com.garrenex.ttschool.common.datalist.viewholder.BaseViewHolder;
import com.garrenex.ttschool.common.utils.DateUtils;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.model.WalletBillDTO;

public class WalletBillItemViewHolder extends BaseViewHolder<WalletBillItemViewHolder.ItemVO>{

    private TextView tvTitle;
    private TextView tvTime;
    private TextView tvCash;

    @Override
    public View createView(ViewGroup parent) {
        super.createView(parent);
        this.context = parent.getContext();
        // Inflating with a null parent means the root's layout_* attributes from XML are not
        // applied against the parent; the view lookups below need view to be set here first.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_holder_wallet_bill_item, null);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTime = view.findViewById(R.id.tv_time);
        tvCash = view.findViewById(R.id.tv_cash);
        return view;
    }

    @Override
    public void showData(int position, WalletBillItemViewHolder.ItemVO itemVO) {
        super.showData(position, itemVO);
        // createView must run before showData, since the text fields are only assigned there; a
        // null item or a null DTO returns early and leaves the row showing its previous text.
        if(itemVO == null) return;
        WalletBillDTO dto = itemVO.billDTO;
        if(dto == null) return;
        this.tvTitle.setText(dto.getTitle());
        this.tvTime.setText(DateUtils.getDateByMillionSecond(dto.getCreateTime(), DateUtils.FormatType.yyyyMMddHHmmss));
        // Type 1 gets "#FF8820" and a plus sign, and every other type gets "#666666" and a minus
        // sign; e.g. type 1 with amount 50 shows "+50学贝".
        this.tvCash.setTextColor(Color.parseColor(dto.getType() == 1 ? "#FF8820" : "#666666"));
        this.tvCash.setText((dto.getType() == 1 ? "+" : "-") + dto.getAmount() + "学贝");
    }

    public static class ItemVO extends BaseVO{

        WalletBillDTO billDTO;

        public ItemVO(WalletBillDTO billDTO) {
            super(WalletBillItemViewHolder.class);
            this.billDTO = billDTO;
        }

    }

}
