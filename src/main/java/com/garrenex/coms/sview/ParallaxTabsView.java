/*
 * A vertical LinearLayout that watches each touch gesture passing through it and classifies it
 * once as vertical or horizontal. isVerticalScroll exposes the result to children while the
 * gesture is under way. Classification happens before an event is dispatched to the children, and
 * the flags are reset after the final up or cancel has been dispatched.
 */
package com.garrenex.coms.sview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 选项卡与页面的纵向容器; 记录当前手势是否为纵向滑动, ViewPagerSkip在纵向滑动时不翻页
 */
public class ParallaxTabsView extends LinearLayout {

    private final int touchSlop;
    private float downX, downY;
    private boolean isVerticalScroll = false;
    private boolean isDirectionChecked = false;

    public ParallaxTabsView(Context context) {
        this(context, null);
    }

    public ParallaxTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isVerticalScroll() {
        return isVerticalScroll;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture clears the previous classification.
                downX = ev.getX();
                downY = ev.getY();
                isVerticalScroll = false;
                isDirectionChecked = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isDirectionChecked) {
                    float dx = Math.abs(ev.getX() - downX);
                    float dy = Math.abs(ev.getY() - downY);
                    // 方向在首次越过touchSlop时确定, 整个手势不变
                    if (dx > touchSlop || dy > touchSlop) {
                        isDirectionChecked = true;
                        // Ties count as horizontal, e.g. dx 20 and dy 20 past a slop of 16 give
                        // false.
                        isVerticalScroll = dy > dx;
                    }
                }
                break;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        int action = ev.getActionMasked();
        // The reset comes after dispatch, so children still see the gesture's direction while they
        // handle the final event.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            isVerticalScroll = false;
            isDirectionChecked = false;
        }
        return handled;
    }
}
