/*
 * Forwards a click only when at least 800 ms have passed since the last forwarded one.
 */
package com.garrenex.ttschool.common.view.listener;

import android.view.View;

/**
 * 防重复点击：两次点击间隔小于MIN_CLICK_DELAY_TIME时，后一次不响应
 */
public abstract class OnAntiDoubleClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 800;

    private long lastClickTime;

    @Override
    public void onClick(View v) {
        long now = android.os.SystemClock.elapsedRealtime();
        // Zero means no click yet; clicks at 1000, 1500 and 1900 ms forward the first and the
        // third.
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onAntiDoubleClick(v);
        }
    }

    public abstract void onAntiDoubleClick(View v);
}
