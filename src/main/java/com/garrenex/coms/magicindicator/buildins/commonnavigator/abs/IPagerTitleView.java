/*
 * Callbacks a tab title receives: a discrete selected or deselected change, plus fractional leave
 * and enter progress while the pager scrolls between pages.
 */
package com.garrenex.coms.magicindicator.buildins.commonnavigator.abs;

/**
 * 选项卡标题
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * 离开选中状态的进度
     *
     * @param leavePercent 0到1
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /**
     * 进入选中状态的进度
     *
     * @param enterPercent 0到1
     */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
