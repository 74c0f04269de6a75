/*
 * Wires a ViewPagerSkip, a BasePagerAdapter and a MagicIndicator together so the tab strip follows
 * the pages and tapping a tab switches pages. Callers must call setContext and setPagerAdapter
 * before bind, because bind returns silently when either is null. bind forwards every page-change
 * callback to the indicator, and it forwards the touch events the pager swallows to the navigator.
 * It also builds a CommonNavigator whose adapter takes its tab count from the pager adapter and
 * its title and indicator views from the OnParallaxTabsViewListener. currPosition is shared by the
 * page listener, the init action and the tab click handlers, so repeated taps on the current tab
 * are ignored.
 */
package com.garrenex.coms.sview;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garrenex.coms.magicindicator.MagicIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.garrenex.coms.options.beans.TabItem;
import com.garrenex.libsdk.bases.BasePagerAdapter;
import com.garrenex.libsdk.events.Action0;

public class ParallaxViewHelper {
    private MagicIndicator magicIndicator;
    private ViewPagerSkip viewPager;
    private BasePagerAdapter pagerAdapter;
    private OnParallaxTabsViewListener onParallaxTabsViewListener;
    private Context context;
    /**
     * Last known selected page, written by onPageSelected, the init action and tab clicks, and
     * read by tab clicks to skip re-selecting the page already shown.
     */
    private int currPosition = 0;

    public void setContext(Context context) {
        this.context = context;
    }

    public <AT extends BasePagerAdapter> void setPagerAdapter(AT pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    /**
     * Does nothing when the indicator, pager, adapter or context is null; the listener may be
     * null, and each listener call below checks for that.
     */
    public void bind(final MagicIndicator magicIndicator, final ViewPagerSkip viewPager, final OnParallaxTabsViewListener onParallaxTabsViewListener) {
        if (magicIndicator == null || viewPager == null || pagerAdapter == null || context == null) {
            return;
        }

        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.onParallaxTabsViewListener = onParallaxTabsViewListener;

        // With an offscreen limit of 3 the adapter receives 3 * 2 + 1 = 7, the current page plus
        // three kept on each side, together with the starting item; the action reports the pager
        // to the listener and resyncs currPosition.
        viewPager.setOffscreenPageLimit(3);
        pagerAdapter.setLimitPageInitializedAction(viewPager.getOffscreenPageLimit() * 2 + 1, viewPager.getCurrentItem(), new Action0() {
            @Override
            public void call() {
                if (ParallaxViewHelper.this.onParallaxTabsViewListener != null) {
                    ParallaxViewHelper.this.onParallaxTabsViewListener.onViewPagerInitialized(ParallaxViewHelper.this.viewPager);
                    // currPosition is refreshed here only when a listener exists, since the update
                    // sits inside the null check.
                    currPosition = ParallaxViewHelper.this.viewPager.getCurrentItem();
                }
            }
        });
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER); // 消除边缘光晕
        // Touch events that the pager consumes during vertical parallax scrolling are passed to
        // the navigator instead of paging.
        viewPager.setOnParallaxViewTabChanged(new ViewPagerSkip.OnParallaxViewTabChanged() {
            @Override
            public void onParallaxTabChanged(MotionEvent event) {
                magicIndicator.getNavigator().onIndicatorTouchEvent(event);
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ParallaxViewHelper.this.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Recorded before anything is notified, so a later click on this page's tab is
                // treated as a no-op.
                currPosition = position;
                ParallaxViewHelper.this.magicIndicator.onPageSelected(position);
                if (ParallaxViewHelper.this.onParallaxTabsViewListener != null) {
                    ParallaxViewHelper.this.onParallaxTabsViewListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                ParallaxViewHelper.this.magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // Defaults are set before onNavigatorConfig so the listener can override them; the adapter
        // and the navigator are attached only after that.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);

        if (onParallaxTabsViewListener != null) {
            onParallaxTabsViewListener.onNavigatorConfig(commonNavigator);
        }

        commonNavigator.setAdapter(commonNavigatorAdapter);

        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Single adapter instance, also returned by getCommonNavigatorAdapter; it reads pagerAdapter
     * and the listener at call time, so it reports zero tabs while no pager adapter is set.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return pagerAdapter == null ? 0 : pagerAdapter.getCount();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // Without a listener no title view is built and null is returned.
            IPagerTitleView titleView = null;
            if (onParallaxTabsViewListener != null) {
                Object obj = pagerAdapter.getItem(index);
                // The cast expects every pager adapter item to be a TabItem; any other item type
                // throws ClassCastException here.
                titleView = onParallaxTabsViewListener.onTitleViewBuild(context, (TabItem) obj);
            }

            // Only a CommonPagerTitleView gets the TitleChange listener, so select and deselect
            // callbacks reach the listener just for that type; both types share the same click
            // handling.
            if (titleView instanceof CommonPagerTitleView) {
                CommonPagerTitleView commonTitleView = (CommonPagerTitleView) titleView;
                commonTitleView.setOnPagerTitleChangeListener(new TitleChange(commonTitleView));

                commonTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the tab already held in currPosition does nothing; otherwise
                        // currPosition is set first and the pager moves, which in turn fires
                        // onPageSelected.
                        if (currPosition == index) return;
                        currPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
            } else if (titleView instanceof SimplePagerTitleView) {
                SimplePagerTitleView simpleTitleView = (SimplePagerTitleView) titleView;

                simpleTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currPosition == index) return;
                        currPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
            }
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return onParallaxTabsViewListener == null ? null : onParallaxTabsViewListener.onNavIndicatorBuild(context);
        }
    };

    /**
     * Relays the navigator's select and deselect events for one CommonPagerTitleView to the
     * listener, passing the view rather than the index; enter and leave progress is ignored.
     */
    private class TitleChange implements CommonPagerTitleView.OnPagerTitleChangeListener {
        private CommonPagerTitleView titleView;

        public TitleChange(CommonPagerTitleView titleView) {
            this.titleView = titleView;
        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        }

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        }

        @Override
        public void onSelected(int index, int totalCount) {
            if (onParallaxTabsViewListener != null) {
                onParallaxTabsViewListener.onSelectedTabItem(titleView);
            }
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            if (onParallaxTabsViewListener != null) {
                onParallaxTabsViewListener.onDeselectedTabItem(titleView);
            }
        }
    }

    public CommonNavigatorAdapter getCommonNavigatorAdapter() {
        return commonNavigatorAdapter;
    }

    /**
     * Refreshes only the tab strip; the pager adapter is not notified by this call.
     */
    public void notifyEntryDataSetChanged() {
        commonNavigatorAdapter.notifyDataSetChanged();
    }
}
