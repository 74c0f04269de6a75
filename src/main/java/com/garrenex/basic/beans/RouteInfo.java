/*
 * Pairs a route URI with a class name, the same two properties RouteInfoSchema declares as
 * columns; either field may stay null, through the no-argument constructor or a setter, yet both
 * getters then return an empty string.
 */
package com.garrenex.basic.beans;

public class RouteInfo
{
    private String routeUri;

    private String className;

    public RouteInfo()
    {
    }

    public RouteInfo(String routeUri, String className)
    {
        this.routeUri = routeUri;
        this.className = className;
    }

    public String getRouteUri()
    {
        return routeUri==null?"":routeUri;
    }

    public void setRouteUri(String routeUri)
    {
        this.routeUri = routeUri;
    }

    public String getClassName()
    {
        return className==null?"":className;
    }

    public void setClassName(String className)
    {
        this.className = className;
    }
}
