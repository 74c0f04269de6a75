/*
 * Calls back when two clicks land within 300 ms of each other; each pair that fires is consumed.
 */
package com.garrenex.ttschool.common.view.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * 双击：两次点击间隔小于DOUBLE_CLICK_TIME时回调
 */
public class OnDoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME = 300;

    private final DoubleClickCallback callback;
    private long lastClickTime;

    public interface DoubleClickCallback {
        void onDoubleClick();
    }

    public OnDoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < DOUBLE_CLICK_TIME) {
            // Resetting to zero makes the third click of a fast triple count as a first click, so
            // clicks at 1000, 1200 and 1400 ms fire only once.
            lastClickTime = 0;
            if (callback != null) {
                callback.onDoubleClick();
            }
        } else {
            // A slow click starts a new pair from now.
            lastClickTime = now;
        }
    }
}
