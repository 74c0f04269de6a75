/*
 * Serializable value that pairs a device's display name with an integer connection type, both
 * public and mutable.
 */
package com.garrenex.ttschool.media.model;

import java.io.Serializable;

public class ScreenMappingDeviceVO implements Serializable {
    public String deviceName;
    public int connectType;

    public ScreenMappingDeviceVO(String deviceName, int connectType) {
        this.deviceName = deviceName;
        this.connectType = connectType;
    }
}
