/*
 * A builder for the window's system bars. with() makes a fresh instance on each call, the setters
 * only record values, and init() writes them all to the Activity's window at once. Setters called
 * after init() therefore do nothing until init() runs again.
 */
package com.garrenex.ttschool.common.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * 沉浸式状态栏与导航栏：with(activity) 后链式设置，init() 生效
 */
public class StatusNavBar {

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private int navigationBarColor = Color.BLACK;
    private boolean statusBarDarkFont;

    private StatusNavBar(Activity activity) {
        this.activity = activity;
    }

    public static StatusNavBar with(Activity activity) {
        return new StatusNavBar(activity);
    }

    /**
     * @param colorRes 颜色资源id
     */
    public StatusNavBar statusBarColor(int colorRes) {
        // The id is turned into a color right away, so passing a raw color int instead of a
        // resource id throws Resources.NotFoundException.
        this.statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * @param colorRes 颜色资源id
     */
    public StatusNavBar navigationBarColor(int colorRes) {
        this.navigationBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /**
     * 状态栏深色字体（浅色背景时）
     */
    public StatusNavBar statusBarDarkFont(boolean isDarkFont) {
        this.statusBarDarkFont = isDarkFont;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        // A translucent-status flag would override the color set below.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor and
        // setNavigationBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Content is laid out behind the status bar, which is why the default status color is
        // transparent.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        // The light-status-bar flag exists only from API 23, so older devices keep light text.
        if (statusBarDarkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }
}
