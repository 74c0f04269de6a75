/*
 * Builds a new list on each call that maps the two user-module route paths, including the one used
 * after WeChat login, to the activity class names that serve them.
 */
package com.garrenex.ttschool.user.activity;

import com.garrenex.basic.beans.RouteInfo;

import java.util.ArrayList;
import java.util.List;

public class RouteUriMapperSchema {

    public List<RouteInfo> getRoutes() {
        List<RouteInfo> beans = new ArrayList<>();
        beans.add(new RouteInfo("/user/loginPhone","com.garrenex.ttschool.user.activity.LoginPhoneAct"));
        beans.add(new RouteInfo("/user/bindAndOtherLogin","com.garrenex.ttschool.user.activity.BindAndOtherLoginAct"));
        return beans;
    }
}
