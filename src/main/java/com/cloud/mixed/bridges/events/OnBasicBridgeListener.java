/*
 * Callbacks for the "Basic" group, including one that returns a token string.
 */
package com.cloud.mixed.bridges.events;

public interface OnBasicBridgeListener
{
    void onShareWithCallbackCall(String data);
    String onInitJwtTokenWithCallbackCall();
    void onDetectionPermissionOrApplyWithCallbackCall(String name);
}
