/*
 * Hooks for a tabbed pager with a navigator bar. The implementer receives the ViewPagerSkip once
 * it is initialized and each page selection. It configures the CommonNavigator and builds a title
 * view for each TabItem plus the indicator. It also restyles title views as they are selected or
 * deselected.
 */
package com.garrenex.logic.coms.widgets.sview;

import android.content.Context;

import com.garrenex.coms.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.garrenex.coms.options.beans.TabItem;

/**
 * 视差标签页回调: 导航配置、标题与指示器构建、页面与标签选中
 */
public interface OnParallaxTabsViewListener {

    void onViewPagerInitialized(ViewPagerSkip viewPager);

    void onPageSelected(int position);

    void onNavigatorConfig(CommonNavigator navigator);

    IPagerTitleView onTitleViewBuild(Context context, TabItem tabItem);

    IPagerIndicator onNavIndicatorBuild(Context context);

    void onSelectedTabItem(CommonPagerTitleView titleView);

    void onDeselectedTabItem(CommonPagerTitleView titleView);
}
