/*
 * Hosts one CommonNavigator as its only child and relays ViewPager scroll, selection and
 * scroll-state events to it. Each relay call does nothing while no navigator is set, so the pager
 * can be wired before the navigator exists.
 */
package com.garrenex.coms.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garrenex.coms.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 页面指示器容器: 把ViewPager的滚动、选中事件交给导航
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        // Clears the old navigator's view, so at most one navigator is ever attached; passing null
        // leaves the container empty.
        removeAllViews();
        if (navigator != null) {
            addView(navigator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    /**
     * Called by the host's page-change listener; the arguments go on unchanged.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
