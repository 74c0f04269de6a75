/*
 * Builds a row of title views and an optional indicator from a CommonNavigatorAdapter, and
 * rebuilds them whenever the adapter notifies a change. In adjust mode the titles share the width
 * equally; otherwise they sit in a HorizontalScrollView that centres the selected title. Pager
 * events arrive through onPageScrolled, onPageSelected and onPageScrollStateChanged, which update
 * the title states and pass the events to the indicator. After each layout the indicator receives
 * the title views as position data.
 */
package com.garrenex.coms.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.garrenex.coms.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用导航: 一排标题加一个指示器; adjustMode时标题平分宽度, 否则可横向滚动
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter;
    private boolean indicatorOnTop = false;
    private boolean adjustMode = false;
    private boolean skimOver = false;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * Holds only titles that are Views, so an index here matches the adapter index only while
     * every adapter title is a View.
     */
    private final List<View> titleViews = new ArrayList<>();
    /**
     * Kept across rebuilds and reset to 0 when it is out of range for the new title count.
     */
    private int selectedIndex = 0;

    /**
     * Registered on the current adapter only, so notifyDataSetChanged rebuilds the whole view
     * tree.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            init();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setIndicatorOnTop(boolean indicatorOnTop) {
        this.indicatorOnTop = indicatorOnTop;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * 快速滑过多页时经过的标题也显示过渡
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Setting the same adapter again does not rebuild.
        if (this.adapter == adapter) {
            return;
        }
        // Unregisters from the old adapter so its changes no longer rebuild this navigator.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        init();
    }

    public IPagerTitleView getPagerTitleView(int index) {
        // Returns null for an out-of-range index, such as -1 or titleViews.size().
        return index >= 0 && index < titleViews.size() ? (IPagerTitleView) titleViews.get(index) : null;
    }

    private void init() {
        // Rebuilds from scratch; a null adapter leaves the navigator empty with no indicator.
        removeAllViews();
        titleViews.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout container = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView titleView = adapter.getTitleView(context, i);
            // Titles that are not Views are skipped and left out of titleViews.
            if (!(titleView instanceof View)) {
                continue;
            }
            View view = (View) titleView;
            // Width 0 with weight 1 splits the width equally in adjust mode; otherwise each title
            // keeps its own width.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(view, lp);
            titleViews.add(view);
        }
        IPagerIndicator pagerIndicator = adapter.getIndicator(context);
        // An indicator that is not a View is ignored, and indicator stays null.
        View indicatorView = pagerIndicator instanceof View ? (View) pagerIndicator : null;
        if (indicatorView != null) {
            indicator = pagerIndicator;
        }
        LayoutParams matchParent = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // By default the indicator is added first, so it draws under the titles; indicatorOnTop
        // adds it after them, so it draws over them.
        if (indicatorView != null && !indicatorOnTop) {
            container.addView(indicatorView, matchParent);
        }
        container.addView(titleContainer, new LayoutParams(adjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (indicatorView != null && indicatorOnTop) {
            container.addView(indicatorView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // With a null scrollView, onPageSelected skips auto-scrolling in adjust mode.
        if (adjustMode) {
            scrollView = null;
            addView(container, matchParent);
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            // Fill-viewport stretches the content to the visible width when the titles are
            // narrower than the screen.
            scrollView.setFillViewport(true);
            scrollView.addView(container, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, matchParent);
        }
        if (selectedIndex >= titleViews.size()) {
            selectedIndex = 0;
        }
        // Applies the selected and deselected states to the new titles and informs the indicator.
        onPageSelected(selectedIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Title positions are known only after layout, so the indicator gets them here and redraws
        // at the selected page with offset 0.
        if (indicator != null) {
            indicator.onPositionDataProvide(titleViews);
            indicator.onPageScrolled(selectedIndex, 0, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleViews.size();
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // The indicator is told about the scroll first, even for a position outside the title
        // range.
        if (position < 0 || position >= count) {
            return;
        }
        // 不显示滑过的标题时, 只有与选中页相邻的标题有过渡
        if (!skimOver && position != selectedIndex && position + 1 != selectedIndex) {
            return;
        }
        // 当前页离开、下一页进入的进度都是positionOffset
        getPagerTitleView(position).onLeave(position, count, positionOffset, true);
        // The last title has no next title to enter.
        if (position + 1 < count) {
            getPagerTitleView(position + 1).onEnter(position + 1, count, positionOffset, true);
        }
    }

    public void onPageSelected(int position) {
        int count = titleViews.size();
        // Stored before the loop so that onLayout and later scroll filtering use the new page.
        selectedIndex = position;
        for (int i = 0; i < count; i++) {
            if (i == position) {
                getPagerTitleView(i).onSelected(i, count);
            } else {
                getPagerTitleView(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        // Scrolls only in scroll mode and only for a valid index.
        if (scrollView != null && position >= 0 && position < count) {
            View title = titleViews.get(position);
            // Centres the title. For example, left 300, width 100 and a 400 px viewport give 300 +
            // 50 - 200 = 150.
            scrollView.smoothScrollTo(title.getLeft() + title.getWidth() / 2 - scrollView.getWidth() / 2, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    /**
     * 由别的控件收到的触摸事件: 抬起时点击手指下的标题
     */
    public boolean onIndicatorTouchEvent(MotionEvent event) {
        // Reacts only on finger lift; every other action returns false.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return false;
        }
        int[] location = new int[2];
        for (View title : titleViews) {
            title.getLocationOnScreen(location);
            // Uses screen coordinates on both sides, so the event can come from any view; only the
            // x axis is tested.
            if (event.getRawX() >= location[0] && event.getRawX() < location[0] + title.getWidth()) {
                return title.performClick();
            }
        }
        return false;
    }
}
