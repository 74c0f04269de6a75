/*
 * A ViewPager that can hand its touches to a parallax tab strip. While the attached
 * ParallaxTabsView reports vertical scrolling, the pager stops intercepting, and onTouchEvent
 * consumes each event and passes it to the OnParallaxViewTabChanged listener instead of paging.
 * The exception is an outward drag on the first or last page: handleSpringBackEvent tracks the
 * pointer, and when the first move points away from the other pages, it feeds the rest of that
 * gesture to normal ViewPager handling. Exceptions from touch handling are caught, and the event
 * is then reported as not handled.
 */
package com.garrenex.logic.coms.widgets.sview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.garrenex.libsdk.manager.ObjectManager;

public class ViewPagerSkip extends ViewPager {

    private static final float RATIO = 0.5F;

    private boolean isEnableSpringBack = true;
    private int mActivePointerId;
    private float preX = 0F;
    private int maxOffset;
    private int screenWidth;
    private boolean isEnableBounce = false;
    /**
     * isCheck becomes true once the first move of a gesture has decided the direction.
     * isEnableBounce then says whether that gesture goes to the ViewPager. Both are reset on up or
     * cancel.
     */
    private boolean isCheck = false;
    private ParallaxTabsView parallaxTabsView;
    private OnParallaxViewTabChanged onParallaxViewTabChanged;

    public interface OnParallaxViewTabChanged {
        void onParallaxTabChanged(MotionEvent event);
    }

    public void setParallaxTabsView(ParallaxTabsView parallaxTabsView) {
        this.parallaxTabsView = parallaxTabsView;
    }

    public void setOnParallaxViewTabChanged(OnParallaxViewTabChanged l) {
        this.onParallaxViewTabChanged = l;
    }

    public ViewPagerSkip(Context context) {
        this(context, null);
    }

    public ViewPagerSkip(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.screenWidth = ObjectManager.getScreenWidth(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Because of short-circuiting, handleSpringBackEvent runs only while the tabs view
            // reports vertical scrolling, so pointer tracking is updated only in that state.
            if (parallaxTabsView != null && parallaxTabsView.isVerticalScroll() && !handleSpringBackEvent(event)) {
                if (onParallaxViewTabChanged != null) {
                    onParallaxViewTabChanged.onParallaxTabChanged(event);
                }
                return true;
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void handleActionDown(MotionEvent event) {
        // Takes the first pointer as the active one and records its x, so the next move can
        // compute its offset.
        final int pointerIndex = event.findPointerIndex(mActivePointerId = event.getPointerId(0));
        preX = event.getX(pointerIndex);
        maxOffset = screenWidth / 2 + getScrollX();
    }

    private void handleActionUp() {
        if (isCheck && isEnableBounce) {
            isEnableSpringBack = true;
        }
        isCheck = false;
        isEnableBounce = false;
    }

    // Returns true when an edge drag on the first or last page is handed to the pager itself.
    private boolean handleSpringBackEvent(MotionEvent event) {
        try {
            // Returning false here sends the event to the tab listener rather than to the pager.
            if (!isEnableSpringBack) return false;
            if (getAdapter() == null) return false;
            final int action = event.getActionMasked();
            float activeX;
            float offsetX = 0;
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    handleActionDown(event);
                    break;
                case MotionEvent.ACTION_MOVE: {
                    activeX = getActiveX(event);
                    // The offset is measured from the previous event, not from down. For example,
                    // preX 100 and activeX 130 give offsetX 30, and preX becomes 130.
                    offsetX = activeX - preX;
                    preX = activeX;
                    // On the first page of a multi-page adapter, only the first move of the
                    // gesture decides. A rightward offset, like the 30 above, enables bounce.
                    // Every later move of that gesture then goes to the ViewPager and returns
                    // true, so it is not forwarded to the tabs.
                    if (getCurrentItem() == 0 && getAdapter().getCount() > 1) {
                        if (!isCheck) {
                            isCheck = true;
                            if (offsetX > 0) {
                                isEnableBounce = true;
                            }
                        }
                        if (isEnableBounce) {
                            super.onTouchEvent(event);
                            return true;
                        }
                    }

                    // Mirror case for the last page, where a leftward first move with a negative
                    // offset enables bounce.
                    if (getCurrentItem() == getAdapter().getCount() - 1 && getAdapter().getCount() > 1) {
                        if (!isCheck) {
                            isCheck = true;
                            if (offsetX < 0)
                                isEnableBounce = true;
                        }
                        if (isEnableBounce) {
                            super.onTouchEvent(event);
                            return true;
                        }
                    }
                    break;
                }

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    handleActionUp();
                    break;
                }
                case MotionEvent.ACTION_POINTER_UP:
                    final int pointerIndex = event.getActionIndex();
                    final int pointerId = event.getPointerId(pointerIndex);

                    // If the active pointer lifts, tracking switches to the other of the first two
                    // pointers and preX is reset, so the next offset does not jump.
                    if (mActivePointerId == pointerId) {
                        final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                        mActivePointerId = event.getPointerId(newPointerIndex);
                        preX = event.getX(newPointerIndex);
                    }
                    break;
            }
        } catch (Exception ignore) {
        }
        return false;
    }

    private float getActiveX(MotionEvent event) {
        try {
            // If reading the active pointer throws, this falls back to the first pointer's x.
            final int pointerIndex = event.findPointerIndex(mActivePointerId);
            return event.getX(pointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false keeps the pager from taking the gesture from its children while the tabs
        // view scrolls vertically.
        if (parallaxTabsView != null && parallaxTabsView.isVerticalScroll()) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
