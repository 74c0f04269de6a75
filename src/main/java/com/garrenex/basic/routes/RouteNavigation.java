/*
 * Opens pages by route: the route path is looked up in RouteUtils to get a class name, and the
 * page is started from the newest page in LauncherState, or from the application context when no
 * page exists. The parameters become typed intent extras.
 */
package com.garrenex.basic.routes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.logs.Logger;

import java.io.Serializable;
import java.util.LinkedList;

/**
 * 按路由表打开页面
 */
public class RouteNavigation {

    /**
     * Volatile, so the double-checked lazy creation in getInstance publishes a fully built object.
     */
    private static volatile RouteNavigation routeNavigation;

    public static RouteNavigation getInstance() {
        if (routeNavigation == null) {
            synchronized (RouteNavigation.class) {
                if (routeNavigation == null) {
                    routeNavigation = new RouteNavigation();
                }
            }
        }
        return routeNavigation;
    }

    /**
     * 打开路径注册的页面,参数作为intent extras传入
     *
     * @param routeUri 路由路径(如/main/web)
     * @param params   页面参数
     */
    public void navigation(String routeUri, MapEntryItem... params) {
        String className = RouteUtils.getInstance().getClassName(routeUri);
        if (TextUtils.isEmpty(className)) {
            // An unregistered route is only logged; no page is opened.
            Logger.info(String.format("route %s not registered", routeUri));
            return;
        }
        LinkedList<Activity> activities = LauncherState.getInstance().getActivities();
        // The head of the activity list is used when one exists; otherwise the application context
        // is used.
        Context context = activities.isEmpty() ? LauncherState.getApplicationContext() : activities.getFirst();
        Intent intent = new Intent();
        // setClassName with a context uses that context's package name, so the class must belong
        // to this app's package.
        intent.setClassName(context, className);
        if (params != null) {
            for (MapEntryItem param : params) {
                // Null parameters and those with an empty key are skipped.
                if (param != null && !TextUtils.isEmpty(param.getKey())) {
                    putExtra(intent, param.getKey(), param.getValue());
                }
            }
        }
        if (!(context instanceof Activity)) {
            // Android needs FLAG_ACTIVITY_NEW_TASK to start a page from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Converts a value to the matching primitive or String extra, in this order. The boxed types
     * and String are Serializable too, so they must be tested before the Serializable branch to
     * stay readable as int, long and so on. For example, 3L becomes a long extra, a Date a
     * Serializable one, and any other object its String.valueOf text. A null value adds no extra.
     */
    private void putExtra(Intent intent, String key, Object value) {
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) (Double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float) (Float) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else if (value != null) {
            intent.putExtra(key, String.valueOf(value));
        }
    }
}
