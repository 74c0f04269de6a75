/*
 * Single boolean query with no parameters, so it is polled rather than pushed.
 */
package com.garrenex.nets.events;

public interface OnNetworkConnectListener {
	boolean isConnected();
}
