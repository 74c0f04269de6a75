/*
 * A ViewPager that stops intercepting touches while the linked ParallaxTabsView reports vertical
 * scrolling, and that normally swallows them, handing each event to OnParallaxViewTabChanged
 * instead of paging. The exception is an edge drag: on the first page dragging right, or on the
 * last page dragging left, handleSpringBackEvent gives the gesture to normal ViewPager handling so
 * the edge can bounce. preX, mActivePointerId, isCheck and isEnableBounce carry that gesture state
 * from ACTION_DOWN through the moves to ACTION_UP or ACTION_CANCEL. Exceptions thrown in
 * onTouchEvent and onInterceptTouchEvent are caught, and the event is then reported as not
 * consumed.
 */
package com.garrenex.coms.sview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrenex.libsdk.manager.ObjectManager;

public class ViewPagerSkip extends ViewPager {
    private static final float RATIO = .5f;
    private ParallaxTabsView parallaxTabsView;

    /**
     * When false, handleSpringBackEvent returns at once and no edge bounce is detected.
     */
    private boolean isEnableSpringBack = true;
    private int screenWidth;//屏幕的宽度
    private int maxOffset;//最大的偏移量

    //上一次获取到的id
    private int mActivePointerId;
    //上一次的 X 值
    private float preX = 0f;
    //是否支持回弹
    private boolean isEnableBounce = false;
    //是否为第一次处理
    private boolean isCheck = false;

    public ViewPagerSkip(@NonNull Context context) {
        this(context, null);
    }

    public ViewPagerSkip(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.screenWidth = ObjectManager.getScreenWidth(context);
    }

    public void setParallaxTabsView(ParallaxTabsView parallaxTabsView) {
        this.parallaxTabsView = parallaxTabsView;
    }

    private OnParallaxViewTabChanged onParallaxViewTabChanged;

    public void setOnParallaxViewTabChanged(OnParallaxViewTabChanged onParallaxViewTabChanged) {
        this.onParallaxViewTabChanged = onParallaxViewTabChanged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Because of short-circuit evaluation, bounce state is only tracked while vertical
            // scrolling is active; a non-bounce event in that mode is consumed here and never
            // pages the ViewPager.
            if (parallaxTabsView != null && parallaxTabsView.isVerticalScroll() && !handleSpringBackEvent(event)) {
                if (onParallaxViewTabChanged != null) {
                    onParallaxViewTabChanged.onParallaxTabChanged(event);
                }
                return true;
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    //记录按下时的触点和位置
    private void handleActionDown(MotionEvent event) {
        mActivePointerId = event.getPointerId(0);
        final int pointerIndex = event.findPointerIndex(mActivePointerId);
        preX = event.getX(pointerIndex);
        // Half the screen width past the current scroll position; for example, a width of 1080
        // with scrollX 0 gives 540.
        maxOffset = screenWidth / 2 + getScrollX();
    }

    private void handleActionUp() {
        // A bounce decided during this gesture re-enables spring-back; both flags are then cleared
        // so the next gesture decides afresh.
        if (isCheck && isEnableBounce) {
            isEnableSpringBack = true;
        }
        isCheck = false;
        isEnableBounce = false;
    }

    private boolean handleSpringBackEvent(MotionEvent event) {
        try {
            if (!isEnableSpringBack) {
                return false;
            }

            PagerAdapter pagerAdapter = getAdapter();
            if (pagerAdapter == null) {
                return false;
            }

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    handleActionDown(event);
                    break;

                case MotionEvent.ACTION_MOVE:
                    final float x = getActiveX(event);
                    // Movement since the previous event, where a positive value means the finger
                    // moved right.
                    float deltaX = x - preX;
                    preX = x;
                    //第一个
                    if (this.getCurrentItem() == 0 && this.getAdapter().getCount() > 1) {
                        if (!isCheck) {
                            isCheck = true;
                            if (deltaX > 0) {
                                isEnableBounce = true;
                            }
                        }
                        if (isEnableBounce) {
                            super.onTouchEvent(event);
                            return true;
                        }
                    }
                    //最后一个
                    if (this.getCurrentItem() == this.getAdapter().getCount() - 1 && this.getAdapter().getCount() > 1) {
                        if (!isCheck) {
                            isCheck = true;
                            if (deltaX < 0) {
                                isEnableBounce = true;
                            }
                        }
                        if (isEnableBounce) {
                            super.onTouchEvent(event);
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // The flag is read before handleActionUp clears it, so the lift or cancel of a
                    // bouncing drag still reaches ViewPager and the page can settle.
                    boolean wasBouncing = isEnableBounce;
                    handleActionUp();
                    if (wasBouncing) {
                        super.onTouchEvent(event);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    final int actionIndex = event.getActionIndex();
                    final int pointerId = event.getPointerId(actionIndex);

                    if (mActivePointerId == pointerId) {
                        // When the tracked finger lifts, tracking moves to index 1 if the lifting
                        // pointer was at 0, otherwise to index 0, and preX is reset so the next
                        // delta does not jump.
                        final int newPointerIndex = actionIndex == 0 ? 1 : 0;
                        mActivePointerId = event.getPointerId(newPointerIndex);
                        preX = event.getX(newPointerIndex);
                    }
                    break;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Falls back to the primary pointer's X when the tracked id is no longer present and the
     * lookup or getX throws.
     */
    private float getActiveX(MotionEvent event) {
        try {
            int pointerIndex = event.findPointerIndex(mActivePointerId);
            return event.getX(pointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While scrolling vertically the pager never intercepts, so child views keep receiving the
        // gesture.
        if (parallaxTabsView != null && parallaxTabsView.isVerticalScroll()) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public interface OnParallaxViewTabChanged {
        void onParallaxTabChanged(MotionEvent event);
    }
}
