/*
 * Names the URI hosts and formats used in redirect URIs, and hands a URL string to Router, which
 * routes it on the main thread and returns whether routing happened.
 */
package com.garrenex.ttschool.appcommon.urlscheme;

import com.garrenex.componentlib.router.Router;

public class UrlScheme {

    public final static String REDIRECT_URI_COURSE_CENTER_HOST = "courseCenter";
    public final static String REDIRECT_URI_FREE_ZONE_HOST = "freeZone";
    public final static String REDIRECT_URI_FORMAT_COURSE = "course";
    public final static String REDIRECT_URI_FORMAT_PLAY = "play";
    public final static String REDIRECT_URI_FORMAT_OPENURL = "openUrl";
    public final static String URI_HOST_OPENMINIPROGRAM = "openMiniProgram";

    public static boolean route(String urlString) {
        return Router.getInstance().routeOnMainThread(urlString);
    }
}
