/*
 * ViewPager whose swipe paging can be switched off and whose one-argument setCurrentItem always
 * jumps without animation.
 */
package com.garrenex.ttschool.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭滑动的ViewPager
 */
public class CustomViewPager extends ViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 是否可滑动
     */
    private boolean isSlideEnable = true;

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isSlideEnable) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, returning false from both touch methods stops the pager from intercepting
        // or consuming swipes, leaving touches to child views.
        if (isSlideEnable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    public void setSlideEnable(boolean slideEnable) {
        isSlideEnable = slideEnable;
    }

    @Override
    public void setCurrentItem(int item) {
        // The two-argument overload is not overridden, so callers can still request a smooth
        // scroll through it.
        super.setCurrentItem(item, false); //设置不带动画
    }
}
