/*
 * Hooks that a tab host calls to build the indicator and each tab title. It also offers optional
 * no-op callbacks for page selection, pager initialization, navigator setup, and selection changes
 * of CommonPagerTitleView titles. A subclass must supply only the two builders.
 */
package com.garrenex.coms.sview;

import android.content.Context;

import com.garrenex.coms.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.garrenex.coms.options.beans.TabItem;

/**
 * ParallaxViewHelper的选项卡构建与事件回调; 只有指示器和标题必须实现
 */
public abstract class OnParallaxTabsViewListener {

    /**
     * 构建选项卡下的指示器
     */
    public abstract IPagerIndicator onNavIndicatorBuild(Context context);

    /**
     * 构建选项卡标题
     */
    public abstract IPagerTitleView onTitleViewBuild(Context context, TabItem tabItem);

    /**
     * Receives the newly selected page index; it does nothing by default.
     */
    public void onPageSelected(int position) {
    }

    /**
     * 初始的页面都已创建
     */
    public void onViewPagerInitialized(ViewPagerSkip viewPager) {
    }

    /**
     * 导航在设置适配器前的配置
     */
    public void onNavigatorConfig(CommonNavigator navigator) {
    }

    public void onSelectedTabItem(CommonPagerTitleView titleView) {
    }

    public void onDeselectedTabItem(CommonPagerTitleView titleView) {
    }
}
