/*
 * Router path strings for the player, in-app web and verify screens.
 */
package com.garrenex.ttschool.appcommon.constants;

public interface RouteUris {
    String play = "/main/player";
    String h5Web = "/main/web";
    String verify = "main/verify";
}
