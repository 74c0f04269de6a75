/*
 * Offers one static helper that switches a window to full-screen mode and ignores a null window.
 */
package com.garrenex.environment;

import android.view.Window;
import android.view.WindowManager;

public class SysStable {
    //全屏显示，隐藏状态栏
    public static void hideStable(Window window) {
        if (window == null) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
