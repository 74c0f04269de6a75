/*
 * Pairs an OnBuyBridgeListener with a bridge and exposes them through the script object under the
 * "Buy" prefix. The register script's copyAndOpenWechatWithCallback, toCourdeDetailWithCallback
 * and buyWithCallback look up that same key in listenerMap. getRegisterObject makes the script
 * object on first use unless one was supplied through setRegisterScript.
 */
package com.cloud.mixed.bridges;

import com.garrenex.mixed.abstracts.OnRegisterBridgeAbstract;
import com.garrenex.mixed.events.OnScriptRegisterBox;
import com.cloud.mixed.bridges.events.OnBuyBridgeListener;

public class BuyScriptRegisterObject implements OnScriptRegisterBox
{
    private WebViewJavascriptBridgeRegisterScripts registerObject;
    private OnBuyBridgeListener bridgeListener;
    private OnRegisterBridgeAbstract registerBridge;

    public BuyScriptRegisterObject(OnBuyBridgeListener listener, OnRegisterBridgeAbstract bridge)
    {
        this.bridgeListener = listener;
        this.registerBridge = bridge;
    }

    /**
     * A null or foreign object is dropped silently.
     */
    public void setRegisterScript(Object o)
    {
        if(!(o instanceof WebViewJavascriptBridgeRegisterScripts))
        {
            return;
        }

        this.registerObject = (WebViewJavascriptBridgeRegisterScripts)o;
    }

    @Override
    public Object getRegisterObject()
    {
        if(registerObject == null){
            registerObject = new WebViewJavascriptBridgeRegisterScripts();
        }

        // Repeats on each fetch. A different prefix here would leave the three buy methods finding
        // no listener, and they would return without effect.
        this.registerObject.addListeners(getRegisterBoxPrefix(), bridgeListener);

        return this.registerObject;
    }

    @Override
    public OnRegisterBridgeAbstract getRegisterBridge()
    {
        return this.registerBridge;
    }

    @Override
    public String getBridgeName()
    {
        return "WebViewJavascriptBridge";
    }

    @Override
    public String getRegisterBoxPrefix()
    {
        return "Buy";
    }
}
