/*
 * Tracks which adapter positions of a RecyclerView count as exposed and reports them to an
 * OnExposureListener. It can also ask an OnXListViewListener for the next page when the visible
 * end nears the adapter's end. recordViewShowCount stores the page, exposure mode and listener,
 * and registers a scroll listener. That listener calls getVisibleViews on the first scroll
 * callback and each time scrolling goes idle, and it forwards scroll-state changes to an
 * OnListCycleListener. Exposure counting only runs while setExposureStatistical(true) is in
 * effect, and in screen mode the positions set carries the previous pass into the next one.
 */
package com.garrenex.logic.coms.widgets.refresh;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.garrenex.libsdk.logs.CrashUtils;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.logic.coms.enums.ExposureStatisticalType;
import com.garrenex.logic.coms.widgets.refresh.listener.OnExposureListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnListCycleListener;
import com.garrenex.logic.coms.widgets.refresh.listener.OnXListViewListener;

import java.util.HashSet;
import java.util.Set;

class RecyclerExposureStatistical {
    /**
     * Positions reported in the last screen-mode pass; used to tell newly shown items from ones
     * still on screen.
     */
    private Set<Integer> positions = new HashSet<>();
    private ExposureStatisticalType exposureStatisticalType;
    /**
     * Gates every getVisibleViews call made from the scroll listener; when false, only the cycle
     * listener is served.
     */
    private boolean isExposureStatistical;
    private OnExposureListener exposureListener;
    private OnXListViewListener onXListViewListener;
    private OnListCycleListener onListCycleListener;
    private int pageNumber;
    /**
     * Preload threshold: the next page is requested once the item count minus the last visible
     * position is at most this value.
     */
    private int remainingRecords;
    /**
     * Known total item count; 0 is treated as unknown, so preloading is not limited by it.
     */
    private long total;
    private boolean isFirstVisible = true;
    /**
     * One-shot flag: getVisibleViews clears it after requesting a page, so setAllowLoadNext(true)
     * must re-arm it before the next preload.
     */
    private boolean isAllowLoadNext = false;

    public void setTotal(long prmCount) {
        total = prmCount;
    }

    public void setExposureStatistical(boolean prmExposure) {
        isExposureStatistical = prmExposure;
    }

    public void setRemainingRecords(int prmRemainingRecords) {
        remainingRecords = prmRemainingRecords;
    }

    public void setAllowLoadNext(boolean prmAllow) {
        isAllowLoadNext = prmAllow;
    }

    public void setOnXListViewListener(OnXListViewListener prmOnXListViewListener) {
        onXListViewListener = prmOnXListViewListener;
    }

    public void setOnListCycleListener(OnListCycleListener prmOnListCycleListener) {
        onListCycleListener = prmOnListCycleListener;
    }

    public void cleanPositions() {
        positions.clear();
    }

    /**
     * 监听页面曝光度
     *
     * @param prmListRecyclerView RecyclerView
     */
    public void recordViewShowCount(final RecyclerView prmListRecyclerView, final ExposureStatisticalType prmExposureStatistical, final OnExposureListener prmExposureListener, final int prmPageNum) {
        // Returns without storing anything or registering a listener when the list is absent or
        // not visible.
        if (null == prmListRecyclerView || prmListRecyclerView.getVisibility() != View.VISIBLE)
            return;
        exposureStatisticalType = prmExposureStatistical;
        exposureListener = prmExposureListener;
        pageNumber = prmPageNum;
        // Clearing the set makes every item visible on the new page count as newly shown in screen
        // mode.
        positions.clear();
        prmListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView.SCROLL_STATE_IDLE, so exposure is measured once the list
                // comes to rest, not on every frame.
                if (0 == newState && isExposureStatistical) {
                    getVisibleViews(recyclerView, pageNumber);
                }
                if (onListCycleListener != null) {
                    // Dragging (1) and idle (0) resume the list, while settling (2, a fling)
                    // pauses it; any other state also resumes.
                    switch (newState) {
                        case 0:
                        case 1:
                            onListCycleListener.onListResume();
                            break;
                        case 2:
                            onListCycleListener.onListPause();
                            break;
                        default:
                            onListCycleListener.onListResume();
                            break;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // isFirstVisible is never set back to true, so this covers only the first
                // onScrolled callback of this object's lifetime.
                if (isFirstVisible && isExposureStatistical) {
                    getVisibleViews(recyclerView, pageNumber);
                    isFirstVisible = false;
                }
            }
        });
    }


    /**
     * 获取当前页面曝光组件
     *
     * @param prmRecyclerView
     */
    public void getVisibleViews(RecyclerView prmRecyclerView, int prmPageNum) {
        // A list that is hidden, not shown in the window, or entirely off screen yields no
        // exposure and no preload.
        if (null == prmRecyclerView || prmRecyclerView.getVisibility() != View.VISIBLE || !prmRecyclerView.isShown() || !prmRecyclerView.getGlobalVisibleRect(new Rect()))
            return;
        try {
            int[] mRange = new int[2];
            RecyclerView.LayoutManager mLayoutManager = prmRecyclerView.getLayoutManager();
            if (mLayoutManager instanceof LinearLayoutManager) {//线性
                mRange = findRangeLinear((LinearLayoutManager) mLayoutManager);
            } else if (mLayoutManager instanceof GridLayoutManager) {//网格
                mRange = findRangeGrid((GridLayoutManager) mLayoutManager);
            } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {//瀑布流
                mRange = findRangeStaggeredGrid((StaggeredGridLayoutManager) mLayoutManager);
            }

            // For a layout manager that is none of the three types, mRange stays the zero-filled
            // pair, so only position 0 is examined.
            if (null == mRange || mRange.length < 2) return;
            // An edge item counts only if at least half its height is on screen; otherwise the
            // range shrinks by one at that end. Example: a first item measuring 200 with 90
            // visible is skipped, since 90 < 200 / 2.
            int mStart = recordViewCount(mLayoutManager.findViewByPosition(mRange[0])) ? mRange[0] : mRange[0] + 1;//可见的第一个元素
            int mEnd = recordViewCount(mLayoutManager.findViewByPosition(mRange[1])) ? mRange[1] : mRange[1] - 1;//可见的最后一个元素

            //全页面曝光统计
            Set<Integer> mUnShow = new HashSet<>();
            //是否提前加载下一页数据
            if (isAllowLoadNext) {
                RecyclerView.Adapter mAdapter = prmRecyclerView.getAdapter();
                if (null != mAdapter) {
                    int mCount = mAdapter.getItemCount();
                    // Example: with 20 items, remainingRecords 5 and mEnd 16, 20 > 5 and 20 − 16 =
                    // 4 ≤ 5, so page prmPageNum + 1 is requested, provided total is 0 or above 20.
                    if (mCount > remainingRecords && (mCount - mEnd) <= remainingRecords) {//提前加载
                        isAllowLoadNext = false;
                        if (total == 0 || total > mCount) {
                            onXListViewListener.onLoadMore(prmPageNum + 1);
                        }
                    }
                }
            }
            // Screen mode reports only positions that have newly appeared. Example: if positions
            // held {0..4} and {2..6} are now visible, {5, 6} is reported and positions becomes
            // {2..6}.
            if (exposureStatisticalType == ExposureStatisticalType.screen) {
                Set<Integer> mShow = new HashSet<>();
                for (int i = mStart; i <= mEnd; i++) {
                    try {
                        if (!positions.contains(i)) {
                            mUnShow.add(i);
                        }
                        mShow.add(i);
                    } catch (Exception e) {
                    }
                }
                //页面曝光统计
                positions.clear();
                positions.addAll(mShow);
                if (mUnShow.size() > 0) {
                    exposureListener.onListItemsExposure(mUnShow);
                }
            } else if (exposureStatisticalType == ExposureStatisticalType.entries) {//曝光的数量
                // Entries mode keeps no history and reports every visible position on each pass,
                // so the same item can be reported many times.
                for (int i = mStart; i <= mEnd; i++) {
                    mUnShow.add(i);
                }
                //页面曝光统计
                if (mUnShow.size() > 0) {
                    exposureListener.onListItemsExposure(mUnShow);
                }
            }
        } catch (Exception e) {
            // Any failure during measurement or in a listener is logged and swallowed, so a pass
            // can end partway with nothing reported.
            Logger.warn("rxlog:", CrashUtils.getCrashInfo(e));
        }
    }

    /**
     * True when the view is visible and shown and its on-screen rectangle is at least half its
     * measured height. Integer division rounds down, so for a height of 201, 100 visible pixels
     * suffice.
     */
    private boolean recordViewCount(View prmView) {
        if (null == prmView || prmView.getVisibility() != View.VISIBLE || !prmView.isShown() || !prmView.getGlobalVisibleRect(new Rect()))
            return false;
        Rect mRect = new Rect();
        if (!prmView.getGlobalVisibleRect(mRect))
            return false;
        if (mRect.height() >= prmView.getMeasuredHeight() / 2)
            return true;
        return false;
    }

    private int[] findRangeLinear(LinearLayoutManager prmLinearLayoutManager) {
        return new int[]{prmLinearLayoutManager.findFirstVisibleItemPosition(), prmLinearLayoutManager.findLastVisibleItemPosition()};
    }

    private int[] findRangeGrid(GridLayoutManager prmGridLayoutManager) {
        return new int[]{prmGridLayoutManager.findFirstVisibleItemPosition(), prmGridLayoutManager.findLastVisibleItemPosition()};
    }

    /**
     * Each span reports its own first and last visible position, so one array slot is made per
     * span.
     */
    private int[] findRangeStaggeredGrid(StaggeredGridLayoutManager prmStaggeredGridLayoutManager) {
        int[] startPositions = new int[prmStaggeredGridLayoutManager.getSpanCount()];
        int[] endPositions = new int[prmStaggeredGridLayoutManager.getSpanCount()];
        prmStaggeredGridLayoutManager.findFirstVisibleItemPositions(startPositions);
        prmStaggeredGridLayoutManager.findLastVisibleItemPositions(endPositions);
        return findRange(startPositions, endPositions);
    }

    /**
     * Merges the per-span arrays into the lowest start and the highest end. Example: starts {3, 1}
     * and ends {8, 10} give {1, 10}. Both arrays must have at least one element.
     */
    private int[] findRange(int[] startPositions, int[] endPositions) {
        int start = startPositions[0];
        int end = endPositions[0];
        for (int i = 1; i < startPositions.length; i++) {
            if (start > startPositions[i]) {
                start = startPositions[i];
            }
        }
        for (int i = 1; i < endPositions.length; i++) {
            if (end < endPositions[i]) {
                end = endPositions[i];
            }
        }
        return new int[]{start, end};
    }
}
