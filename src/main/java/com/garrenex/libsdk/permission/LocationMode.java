/*
 * Three location sources: GPS with WLAN and mobile, WLAN and mobile, or GPS.
 */
package com.garrenex.libsdk.permission;

public enum LocationMode {
    /**
     * WLAN+Mobile+Gps
     **/
    GpsWlanMobile,
    /**
     * WLAN+Mobile
     **/
    WlanMobile,
    /**
     * Gps
     **/
    Gps
}
