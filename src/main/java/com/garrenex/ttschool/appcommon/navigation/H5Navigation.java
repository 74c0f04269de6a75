/*
 * Shared defaults and a launch helper for the /main/web page route.
 */
package com.garrenex.ttschool.appcommon.navigation;

import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.enums.ScreenOrientation;
import com.garrenex.mixed.RxMixed;
import com.garrenex.mixed.beans.H5Arguments;

public class H5Navigation {
    /**
     * Returns a new H5Arguments on each call, portrait with hardware acceleration on. Callers
     * chain further setters onto it and may override these defaults.
     */
    public static H5Arguments getArguments() {
        H5Arguments arguments = new H5Arguments();
        arguments.setScreenOrientation(ScreenOrientation.PORTRAIT.name())
                .setEnableHardwareAcceleration(true);
        return arguments;
    }

    public static void startActivity(H5Arguments arguments) {
        MapEntryItem[] h5Arguments = RxMixed.getInstance().getH5Arguments(arguments);
        RouteNavigation.getInstance().navigation("/main/web", h5Arguments);
    }
}
