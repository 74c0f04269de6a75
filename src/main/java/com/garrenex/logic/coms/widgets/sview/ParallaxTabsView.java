/*
 * Vertical LinearLayout that sees every touch before its children. It marks the gesture as
 * vertical once the finger moves past the touch slop, more up or down than sideways. Other views
 * read the mark through isVerticalScroll, and every event is still passed on unchanged.
 */
package com.garrenex.logic.coms.widgets.sview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 视差标签页容器: 记录当前手势是否为纵向滚动, 纵向滚动时ViewPagerSkip不翻页
 */
public class ParallaxTabsView extends LinearLayout {

    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean isVerticalScroll;

    public ParallaxTabsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                isVerticalScroll = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - downX);
                float dy = Math.abs(event.getY() - downY);
                // Once set, the mark stays until UP or CANCEL. With a slop of 24, a move of dx 10,
                // dy 30 sets it, while dx 40, dy 30 does not.
                if (!isVerticalScroll && dy > touchSlop && dy > dx) {
                    isVerticalScroll = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isVerticalScroll = false;
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    public boolean isVerticalScroll() {
        return isVerticalScroll;
    }
}
