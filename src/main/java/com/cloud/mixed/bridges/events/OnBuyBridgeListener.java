/*
 * Callbacks for the "Buy" group; each receives the raw string the page passed.
 */
package com.cloud.mixed.bridges.events;

public interface OnBuyBridgeListener
{
    public void onCopyAndOpenWechatWithCallbackCall(String callback);
    public void onToCourdeDetailWithCallbackCall(String callback);
    public void onBuyWithCallbackCall(String callback);
}
