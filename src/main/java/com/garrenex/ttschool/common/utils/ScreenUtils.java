/*
 * Reads size, density and orientation from the context's current Resources.
 */
package com.garrenex.ttschool.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸与方向
 */
public class ScreenUtils {

    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest int: 3 dp at
        // density 2.75 is 8.25 + 0.5 = 8.75, giving 8, and 1 dp at 1.5 gives 2.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * @return Configuration.ORIENTATION_PORTRAIT 或 ORIENTATION_LANDSCAPE
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
}
