/*
 * Holds a screen-dim wake lock that follows lifecycle calls: onCreate creates and acquires it,
 * onPause and onDestroy release it, and onResume acquires it again; the other calls do nothing
 * before onCreate.
 */
package com.garrenex.environment;

import android.content.Context;
import android.os.PowerManager;

/**
 * 控制屏幕锁定工具类
 */
public class LockScreenControl {
    private PowerManager.WakeLock m_wklk;

    public void onCreate(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        m_wklk = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "cn");
        m_wklk.acquire();
    }

    public void onDestroy() {
        if (m_wklk != null) {
            m_wklk.release();
        }
    }

    public void onPause() {
        if (m_wklk != null) {
            m_wklk.release();
        }
    }

    public void onResume() {
        if (m_wklk != null) {
            m_wklk.acquire();
        }
    }
}
