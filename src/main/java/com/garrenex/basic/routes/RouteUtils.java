/*
 * Stores the route table, path to page class, as RouteInfo rows in the dynamic storage, and
 * answers lookups by path with a single-row query on routeUri.
 */
package com.garrenex.basic.routes;

import android.text.TextUtils;

import com.garrenex.basic.beans.RouteInfo;
import com.garrenex.basic.beans.RouteInfoSchema;
import com.garrenex.storage.dynamic.DynamicStorage;
import com.garrenex.storage.dynamic.SqlOperator;
import com.garrenex.storage.dynamic.SqlWhereBuilder;

import java.util.List;

/**
 * 路由表(路径 -> 页面类名),保存在rx_route_info中
 */
public class RouteUtils {

    /**
     * Volatile, so the double-checked creation in getInstance is seen fully built.
     */
    private static volatile RouteUtils routeUtils;

    public static RouteUtils getInstance() {
        if (routeUtils == null) {
            synchronized (RouteUtils.class) {
                if (routeUtils == null) {
                    routeUtils = new RouteUtils();
                }
            }
        }
        return routeUtils;
    }

    /**
     * 注册路由,同一路径以后注册的为准
     */
    public void puts(List<RouteInfo> routes) {
        // A null list is ignored. Entries that are null or lack a path or a class name are skipped
        // one by one, and the rest are stored through insertOrReplace.
        if (routes == null) {
            return;
        }
        for (RouteInfo route : routes) {
            if (route == null || TextUtils.isEmpty(route.getRouteUri()) || TextUtils.isEmpty(route.getClassName())) {
                continue;
            }
            DynamicStorage.getInstance().insertOrReplace(route);
        }
    }

    /**
     * 获取路径对应的页面类名,未注册时为空字符串
     */
    public String getClassName(String routeUri) {
        // An empty path returns "" without a query.
        if (TextUtils.isEmpty(routeUri)) {
            return "";
        }
        SqlWhereBuilder whereBuilder = SqlWhereBuilder.builder();
        whereBuilder.andWhere("routeUri", SqlOperator.eq, routeUri);
        RouteInfo routeInfo = DynamicStorage.getInstance().query(new RouteInfoSchema(), whereBuilder, RouteInfo.class);
        // Missing row gives "", which RouteNavigation takes as an unregistered route.
        return routeInfo == null ? "" : routeInfo.getClassName();
    }
}
