/*
 * Supplies the route table for scheme URI navigation, mapping the path "/main/player" to the media
 * player activity class by name.
 */
package com.garrenex.ttschool.media.activity;

import com.garrenex.basic.beans.RouteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据Schem Uri跳转
 */
public class RouteUriMapperSchema {
    public List<RouteInfo> getRoutes() {
        List<RouteInfo> routeInfos = new ArrayList<>();
        routeInfos.add(new RouteInfo("/main/player", "com.garrenex.ttschool.media.activity.MediaPlayerActivity"));
        return routeInfos;
    }
}
