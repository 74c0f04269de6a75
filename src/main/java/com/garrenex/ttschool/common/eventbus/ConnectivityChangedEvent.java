/*
 * Carries a change in network state. fireEvent builds one and hands it to EventCenter, and both
 * public fields can still be changed by whoever receives it.
 */
package com.garrenex.ttschool.common.eventbus;

/**
 * @Description:网络连接状态变化事件
 */
public class ConnectivityChangedEvent {
    /**
     * 是否有网络连接
     */
    public boolean isConnected;
    /**
     * 是否为wifi连接
     */
    public boolean isConnectedWifi;

    public ConnectivityChangedEvent(boolean isConnected, boolean isConnectedWifi) {
        this.isConnected = isConnected;
        this.isConnectedWifi = isConnectedWifi;
    }

    public static void fireEvent(boolean isConnected, boolean isConnectedWifi) {
        EventCenter.fireEvent(new ConnectivityChangedEvent(isConnected, isConnectedWifi));
    }
}
