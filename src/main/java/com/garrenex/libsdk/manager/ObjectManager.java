/*
 * Static helpers that reach system services through a Context: the window and package managers,
 * package and application info, and the default display's metrics and pixel size.
 */
package com.garrenex.libsdk.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ObjectManager{

    public static WindowManager getWindowManager(Context context){
        // Returns null when the context offers no window service; getScreenWidth and
        // getScreenHeight fall back to fixed sizes in that case.
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public static PackageManager getPackageManager(Context context){
        return context.getPackageManager();
    }

    public static PackageInfo getPackageInfo(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // A null or empty packageName means this context's own package; an unknown name throws
        // NameNotFoundException.
        return ObjectManager.getPackageManager(context).getPackageInfo(TextUtils.isEmpty(packageName)? context.getPackageName() : packageName, 0);
    }

    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return getPackageInfo(context, "");
    }

    public static ApplicationInfo getApplicationInfo(Context context, int flags) throws PackageManager.NameNotFoundException {
        return getPackageManager(context).getApplicationInfo(context.getPackageName(), flags);
    }


    public static DisplayMetrics getDisplayMetrics(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        // Fills a new DisplayMetrics from the default display and returns it.
        getWindowManager(context).getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    /**
     * 获取屏幕的宽度(像素)
     */
    public static int getScreenWidth(Context context) {
        WindowManager windowManager = getWindowManager(context);
        // Without a window manager, a fixed width is returned instead of a measured one.
        if (windowManager == null)
            return 720;
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * 获取屏幕的高度(像素)
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = getWindowManager(context);
        // Without a window manager, a fixed height is returned instead of a measured one.
        if (windowManager == null)
            return 1440;
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }



}
