/*
 * Grid of ChargeAmountChoiceView children declared in the layout, bound to a WalletLevelDTO.
 * doInitView sets each child's width and click handler. update shows up to six choices by child
 * index, hides the rest and stores each choice in its child's tag. A click reads that tag and
 * calls updateCheckedStatus, which records the id and checks only the matching child.
 * getSelectPrice then turns the recorded id into a price from a fixed table.
 */
package com.garrenex.ttschool.mine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

import com.garrenex.ttschool.common.utils.ScreenUtils;
import com.garrenex.ttschool.common.view.base.BaseDataRelativeLayout;
import com.garrenex.ttschool.mine.R;
import com.garrenex.ttschool.mine.model.WalletAmountChoiceVO;
import com.garrenex.ttschool.mine.model.WalletLevelDTO;

import java.util.List;

public class WalletChargeView extends BaseDataRelativeLayout<WalletLevelDTO> {

    /**
     * Holds the id of the last selected choice, not a child index; -1 until one is chosen.
     */
    int currentPosition = -1;

    /**
     * Last clicked choice, taken from the clicked child's tag.
     */
    private WalletAmountChoiceVO walletLevelItemVO;

    public WalletChargeView(Context context) {
        super(context);
    }

    public WalletChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_wallet_charge;
    }

    @Override
    public void doInitView() {
        super.doInitView();
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Three tiles share the screen width minus 84dp, e.g. if getScreenWidth gives 1080 and
        // dp2px gives 252, each child is (1080−252)/3 = 276 wide.
        int width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dp2px(getContext(), 84)) / 3;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child must be a ChargeAmountChoiceView or this cast throws.
            ChargeAmountChoiceView childView = (ChargeAmountChoiceView) getChildAt(i);
            ViewGroup.LayoutParams layoutParams = childView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = width;
            }
            childView.setOnClickListener(v -> {
                // Children are tagged only by update, so clicks before binding, or on unbound
                // tiles, are ignored.
                if (v.getTag() == null || !(v.getTag() instanceof WalletAmountChoiceVO)) {
                    return;
                }
                walletLevelItemVO = (WalletAmountChoiceVO) v.getTag();
                updateCheckedStatus(walletLevelItemVO.id);
            });
        }
    }

    @Override
    public void update(WalletLevelDTO data) {
        // Both data and data.data must be non-null; an empty list hides every child.
        List<WalletAmountChoiceVO> dataList = data.data;

        int size = dataList.size();

        // At most six choices are shown, e.g. eight choices bind children 0–5 and hide the rest.
        int length = size > 6 ? 6 : dataList.size();
        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            ChargeAmountChoiceView childView = (ChargeAmountChoiceView) getChildAt(i);

            if (i >= length) {
                childView.setVisibility(GONE);
            } else {
                WalletAmountChoiceVO walletLevelItemVO = dataList.get(i);
                childView.setVisibility(VISIBLE);
                childView.setTag(walletLevelItemVO);
                childView.update(walletLevelItemVO);
            }
        }
    }

    /**
     * The price comes from the fixed table indexed by the selected id, not from the bound
     * payPrice, e.g. id 2 gives 68. An id outside 0–5 throws, and no selection returns 0.
     */
    public int getSelectPrice() {
        if (currentPosition == -1) {
            return 0;
        }
        Integer[] priceList = {6, 18, 68, 98, 128, 208};
        return priceList[currentPosition];
    }


    public void updateCheckedStatus(int id) {

        // Stored before the loop, so even a repeated click updates the id that getSelectPrice
        // reads.
        currentPosition = id;

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            ChargeAmountChoiceView childView = (ChargeAmountChoiceView) getChildAt(i);
            WalletAmountChoiceVO checkedChargeVO = (WalletAmountChoiceVO) childView.getTag();
            if (checkedChargeVO != null && checkedChargeVO.id == id) {
                // Clicking the already checked tile returns at once, and any children after it in
                // the loop are left as they are.
                if (childView.isChecked()) {
                    return;
                }
                childView.setChecked(true);
            } else {
                childView.setChecked(false);
            }
            // Repaint is needed because setChecked only changes the flag.
            childView.updateCheckStatus();
        }
    }
}
