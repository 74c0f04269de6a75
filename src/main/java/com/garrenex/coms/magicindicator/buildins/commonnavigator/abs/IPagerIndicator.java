/*
 * Declares the callbacks a pager indicator receives from CommonNavigator: scroll, selection,
 * scroll-state and title-position updates.
 */
package com.garrenex.coms.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * 选项卡指示器
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * 标题布局完成后提供各标题视图(与指示器同一坐标系)
     */
    void onPositionDataProvide(List<View> titleViews);
}
