/*
 * Gives the router its table of path strings mapped to activity class names, and builds a new list
 * on every call to getRoutes.
 */
package com.garrenex.ttschool.activity;

import com.garrenex.basic.beans.RouteInfo;

import java.util.ArrayList;
import java.util.List;

public class RouteUriMapperSchema {

    public List<RouteInfo> getRoutes() {
        List<RouteInfo> routes = new ArrayList<>();
        routes.add(new RouteInfo("/main/web", "com.garrenex.ttschool.activity.H5WebViewActivity"));
        routes.add(new RouteInfo("main/verify", "com.garrenex.ttschool.activity.VerificationActivity"));
        return routes;
    }
}
