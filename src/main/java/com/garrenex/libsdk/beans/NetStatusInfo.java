/*
 * Holds a connection flag and a channel name; connect starts false and channel starts as "".
 */
package com.garrenex.libsdk.beans;

/**
 * 网络状态
 */
public class NetStatusInfo {
    /**
     * 是否已连接
     */
    private boolean connect;
    /**
     * 网络渠道(wifi,4g...)
     */
    private String channel = "";

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * A null channel is stored and returned as it is.
     */
    public void setChannel(String channel) {
        this.channel = channel;
    }
}
