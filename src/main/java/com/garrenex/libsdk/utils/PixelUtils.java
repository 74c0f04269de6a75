/*
 * Converts dip and sp values to whole pixels using display metrics. It takes them from the given
 * context, else from the LauncherState application context, else from the system resources. Each
 * result rounds to nearest by adding 0.5 before the int cast.
 */
package com.garrenex.libsdk.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.garrenex.libsdk.launchs.LauncherState;

/**
 * @Description 像素转换
 */
public class PixelUtils {

    private static DisplayMetrics getMetrics(Context context) {
        Context ctx = context != null ? context : LauncherState.getApplicationContext();
        if (ctx != null) {
            return ctx.getResources().getDisplayMetrics();
        }
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(Context context, float dpValue) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28.
        return (int) (dpValue * getMetrics(context).density + 0.5f);
    }

    public static int dip2px(float dpValue) {
        return dip2px(null, dpValue);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity also carries the user's font scale, so sp values grow with it while dip
        // values do not.
        return (int) (spValue * getMetrics(context).scaledDensity + 0.5f);
    }

    public static int sp2px(float spValue) {
        return sp2px(null, spValue);
    }
}
