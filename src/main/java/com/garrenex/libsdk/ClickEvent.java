package com.garrenex.libsdk;

import android.os.SystemClock;
import android.view.View;

import com.garrenex.libsdk.events.OnClickTriggerListener;

import java.util.HashMap;

/**
 * 点击防抖与连续点击触发
 */
public class ClickEvent {

    /**
     * Two clicks of the same id closer than this are fast.
     */
    private static final long FAST_CLICK_INTERVAL = 800;
    /**
     * Clicks of continuousTrigger further apart than this start the count again.
     */
    private static final long CONTINUOUS_INTERVAL = 500;

    private static HashMap<Integer, Long> lastClickTimes = new HashMap<>();

    /**
     * True when the previous click with this id came less than 800 ms before; each call counts
     * as a click.
     */
    public static synchronized boolean isFastClick(int id) {
        long now = SystemClock.elapsedRealtime();
        Long last = lastClickTimes.get(id);
        lastClickTimes.put(id, now);
        return last != null && now - last < FAST_CLICK_INTERVAL;
    }

    /**
     * isFastClick for clicks without an id.
     */
    public static boolean isFastClick() {
        return isFastClick(View.NO_ID);
    }

    /**
     * Replaces the view's click listener: once it is clicked count times in a row (each click
     * within 500 ms of the one before), listener.onClickTrigger(true) runs and counting starts
     * again.
     */
    public static void continuousTrigger(View view, final int count, final OnClickTriggerListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private int clicks = 0;
            private long lastTime = 0;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                clicks = (lastTime > 0 && now - lastTime <= CONTINUOUS_INTERVAL) ? clicks + 1 : 1;
                lastTime = now;
                if (clicks >= count) {
                    clicks = 0;
                    lastTime = 0;
                    listener.onClickTrigger(true);
                }
            }
        });
    }
}
