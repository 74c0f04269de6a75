/*
 * Tile that shows one charge choice and paints itself as checked or unchecked. doInitView looks up
 * the child views and paints the initial state, update writes the choice's amounts, and the
 * checked flag is kept apart from its look. setChecked only stores the flag, so a caller must
 * follow it with updateCheckStatus to repaint, which is what WalletChargeView does.
 * updateCheckStatus reads views found in doInitView, so it must not run before that.
 */
package com.garrenex.ttschool.mine.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrenex.ttschool.common.utils.StringUtils;
import com.garrenex.ttschool.common.view.base.BaseDataFrameLayout;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.model.WalletAmountChoiceVO;

public class ChargeAmountChoiceView extends BaseDataFrameLayout<WalletAmountChoiceVO> {

    private RelativeLayout rlChoice;

    private TextView tvRmb;

    private TextView tvXb;

    private TextView tvXbMoney;

    /**
     * Plain flag; nothing on screen changes until updateCheckStatus reads it.
     */
    private boolean isChecked = false;

    public ChargeAmountChoiceView(Context context) {
        super(context);
    }

    public ChargeAmountChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_charge_amount_choice;
    }

    @Override
    public void doInitView() {
        super.doInitView();
        rlChoice = findViewById(R.id.rl_choice);
        tvRmb = findViewById(R.id.tv_rmb);
        tvXb = findViewById(R.id.tv_xb);
        tvXbMoney = findViewById(R.id.tv_xb_money);
        updateCheckStatus();
    }

    @Override
    public void update(WalletAmountChoiceVO data) {
        if (data != null) {
            // Repaints from the current flag so a rebound tile keeps showing its selection.
            updateCheckStatus();
            tvXbMoney.setText(String.valueOf(data.walletPrice));
            // The paid price goes through StringUtils.getMoneyWithPointTwo and gets a 元 suffix,
            // while the wallet amount above is shown as the raw number.
            tvRmb.setText(String.format("%s元", StringUtils.getMoneyWithPointTwo(data.payPrice)));
        }
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * When checked, all three texts share one colour; when unchecked, tvRmb gets a grey different
     * from the other two.
     */
    public void updateCheckStatus() {
       rlChoice.setBackgroundResource(isChecked ? R.drawable.bg_charge_amount_choice_selected : R.drawable.bg_charge_amount_choice_normal);
       tvXb.setTextColor(isChecked ? Color.parseColor("#FD674F") : Color.parseColor("#313233"));
       tvXbMoney.setTextColor(isChecked ? Color.parseColor("#FD674F") : Color.parseColor("#313233"));
       tvRmb.setTextColor(isChecked ? Color.parseColor("#FD674F") : Color.parseColor("#999999"));
    }
}
