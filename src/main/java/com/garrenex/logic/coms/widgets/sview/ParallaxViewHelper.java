/*
 * Wires a ViewPagerSkip to a MagicIndicator tab strip so that pages and tabs stay in step. Call
 * setContext and setPagerAdapter before bind, because bind does nothing if the context, adapter,
 * indicator or pager is null. After binding, page scroll and selection events flow from the pager
 * to the indicator, and taps on title views flow back to the pager. Touches the pager consumes
 * during vertical scrolling go to the navigator. The listener supplies title views, the indicator
 * and navigator tweaks, and it hears about selection changes. currPosition is shared by the page
 * listener, the click handlers and the initialization callback.
 */
package com.garrenex.logic.coms.widgets.sview;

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

    private Context context;
    private MagicIndicator magicIndicator;
    private ViewPagerSkip viewPager;
    private BasePagerAdapter pagerAdapter;
    private OnParallaxTabsViewListener onParallaxTabsViewListener;
    /**
     * Last page index known to be selected. The click handlers compare against it to ignore taps
     * on the current tab, so it has to be updated wherever the selection changes.
     */
    private int currPosition = 0;

    public void setContext(Context context) {
        this.context = context;
    }

    public <AT extends BasePagerAdapter> void setPagerAdapter(AT pagerAdapter) {
        this.pagerAdapter = pagerAdapter;
    }

    public void bind(MagicIndicator magicIndicator, ViewPagerSkip viewPager, OnParallaxTabsViewListener listener) {
        if (magicIndicator != null && viewPager != null && pagerAdapter != null && context != null) {
            this.magicIndicator = magicIndicator;
            this.viewPager = viewPager;
            this.onParallaxTabsViewListener = listener;
            viewPager.setOffscreenPageLimit(3);
            // With an offscreen limit of 3, the adapter gets 3 * 2 + 1 = 7: the pages kept alive
            // on both sides of the current one, plus the current page. It also gets the starting
            // item and a callback that reports the pager to the listener and resyncs currPosition
            // with the pager's current item.
            pagerAdapter.setLimitPageInitializedAction(viewPager.getOffscreenPageLimit() * 2 + 1, viewPager.getCurrentItem(), new Action0() {
                @Override
                public void call() {
                    if (onParallaxTabsViewListener != null) {
                        onParallaxTabsViewListener.onViewPagerInitialized(ParallaxViewHelper.this.viewPager);
                        currPosition = ParallaxViewHelper.this.viewPager.getCurrentItem();
                    }
                }
            });
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // Touches that the pager swallows while the tabs view scrolls vertically reach the tab
            // strip's navigator here instead of being dropped.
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
                    // Keeps currPosition in step with swipes, so a later tap on the now-current
                    // tab is ignored.
                    currPosition = position;
                    ParallaxViewHelper.this.magicIndicator.onPageSelected(position);
                    if (onParallaxTabsViewListener != null) {
                        onParallaxTabsViewListener.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    ParallaxViewHelper.this.magicIndicator.onPageScrollStateChanged(state);
                }
            });

            // The defaults are set first and the listener is called afterwards. This lets
            // onNavigatorConfig override any of them before the adapter and the navigator are
            // attached.
            CommonNavigator navigator = new CommonNavigator(context);
            navigator.setIndicatorOnTop(true);
            navigator.setAdjustMode(true);
            navigator.setSkimOver(true);
            if (onParallaxTabsViewListener != null) {
                onParallaxTabsViewListener.onNavigatorConfig(navigator);
            }
            navigator.setAdapter(commonNavigatorAdapter);
            magicIndicator.setNavigator(navigator);
        }
    }

    /**
     * Relays selection and deselection of a CommonPagerTitleView to the listener, passing the view
     * itself. Partial enter and leave progress is ignored.
     */
    private class TitleChange implements CommonPagerTitleView.OnPagerTitleChangeListener {

        private CommonPagerTitleView titleView;

        public TitleChange(CommonPagerTitleView titleView) {
            this.titleView = titleView;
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

        @Override
        public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

        }

        @Override
        public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

        }
    }


    /**
     * Created when the helper is constructed, so it exists before bind. getCount returns 0 while
     * no pager adapter is set, which keeps getTitleView from reaching a null adapter.
     */
    private CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return pagerAdapter == null ? 0 : pagerAdapter.getCount();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, int index) {
            IPagerTitleView titleView = null;
            if (onParallaxTabsViewListener != null) {
                // Items of the pager adapter must be TabItem instances, or this cast throws
                // ClassCastException.
                TabItem tabItem = (TabItem) pagerAdapter.getItem(index);
                titleView = onParallaxTabsViewListener.onTitleViewBuild(context, tabItem);
            }
            // Only the two known title types get click handling. Any other view returned by the
            // listener, or null when there is no listener, is passed through unchanged.
            if (titleView instanceof CommonPagerTitleView) {
                CommonPagerTitleView titleTextView = ((CommonPagerTitleView) titleView);
                titleTextView.setOnPagerTitleChangeListener(new TitleChange(titleTextView));
                titleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the tab that is already current does nothing. Otherwise
                        // currPosition is set before setCurrentItem, so a repeat tap on the same
                        // tab is ignored as well.
                        if (currPosition == index) {
                            return;
                        }
                        currPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
            } else if (titleView instanceof SimplePagerTitleView) {
                SimplePagerTitleView titleTextView = ((SimplePagerTitleView) titleView);
                titleTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (currPosition == index) {
                            return;
                        }
                        currPosition = index;
                        viewPager.setCurrentItem(index);
                    }
                });
            }
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            return onParallaxTabsViewListener != null ? onParallaxTabsViewListener.onNavIndicatorBuild(context) : null;
        }
    };

    public CommonNavigatorAdapter getCommonNavigatorAdapter() {
        return commonNavigatorAdapter;
    }

    /**
     * Refreshes only the tab strip. The pager adapter has to be notified on its own.
     */
    public void notifyEntryDataSetChanged() {
        commonNavigatorAdapter.notifyDataSetChanged();
    }

}
