/*
 * Exposes methods that page JavaScript calls through Android's WebView interface, and hands each
 * call to a listener kept in the inherited listenerMap. One generic entry passes a handler name
 * and data to the parent's callHandler, which serves the names registered in the static table.
 * Five dedicated methods instead look up the "Buy" or "Basic" listener directly. Each of them
 * checks that the key exists and that the stored value has the right listener type, and otherwise
 * does nothing. Android WebView invokes these methods on a background thread, not the main thread.
 */
package com.cloud.mixed.bridges;

import android.webkit.JavascriptInterface;

import com.cloud.dataprocessor.BaseRegisterScripts;
import com.cloud.mixed.bridges.events.OnBasicBridgeListener;
import com.cloud.mixed.bridges.events.OnBuyBridgeListener;

public class WebViewJavascriptBridgeRegisterScripts extends BaseRegisterScripts {
    /**
     * Runs once when the class loads, before any instance exists. Each entry gives a method name,
     * a flag and a group name. All entries are "Learning" except the permission check, which goes
     * to "Basic". The flag is false only for the two entries whose listener methods take no
     * argument.
     */
    static
    {
        addBridgeMethod(BridgeMethods.getUserFinishedSegmentWithCallback, true, "Learning");
        addBridgeMethod(BridgeMethods.stopRecordAudioWithCallback, false, "Learning");
        addBridgeMethod(BridgeMethods.startRecordAudioWithCallback, true, "Learning");
        addBridgeMethod(BridgeMethods.getNetworkStatusWithCallback, true, "Learning");
        addBridgeMethod(BridgeMethods.segmentStatusNotifyWithCallback, true, "Learning");
        addBridgeMethod(BridgeMethods.reportLastSegmentWithCallback, true, "Learning");
        addBridgeMethod(BridgeMethods.detectionPermissionOrApplyWithCallback, true, "Basic");
        addBridgeMethod(BridgeMethods.segmentBackWithCallback, true, "Learning");
        addBridgeMethod(BridgeMethods.uploadImageWithCallback, true, "Learning");
        addBridgeMethod(BridgeMethods.closePageWithCallback, false, "Learning");
        addBridgeMethod(BridgeMethods.reportStuSegmentWithCallback, true, "Learning");
    }

    //处理所以返回callback的消息，使用handlerName, data
    @JavascriptInterface
    @com.garrenex.mixed.annotations.JavascriptInterface
    public void handleMessage39714WithCallback(String handlerName, String data)
    {
        // Forwards both values unchanged; resolving handlerName to a listener is left to the
        // parent class.
        super.callHandler(handlerName, data);
    }

    //执行复制到剪贴板并唤起微信
    @JavascriptInterface
    @com.garrenex.mixed.annotations.JavascriptInterface
    public void copyAndOpenWechatWithCallback(String data) {
        // The key check plus instanceof keeps a missing or wrongly typed "Buy" entry from reaching
        // the cast.
        if(!listenerMap.containsKey("Buy"))
        {
            return;
        }

        Object listener = listenerMap.get("Buy");
        if(!(listener instanceof OnBuyBridgeListener))
        {
            return;
        }

        OnBuyBridgeListener t = (OnBuyBridgeListener) listener;
        t.onCopyAndOpenWechatWithCallbackCall(data);
    }

    //去课程详情
    @JavascriptInterface
    @com.garrenex.mixed.annotations.JavascriptInterface
    public void toCourdeDetailWithCallback(String data) {
        if(!listenerMap.containsKey("Buy"))
        {
            return;
        }

        Object listener = listenerMap.get("Buy");
        if(!(listener instanceof OnBuyBridgeListener))
        {
            return;
        }

        OnBuyBridgeListener t = (OnBuyBridgeListener) listener;
        t.onToCourdeDetailWithCallbackCall(data);
    }

    //去支付
    @JavascriptInterface
    @com.garrenex.mixed.annotations.JavascriptInterface
    public void buyWithCallback(String data) {
        if(!listenerMap.containsKey("Buy"))
        {
            return;
        }

        Object listener = listenerMap.get("Buy");
        if(!(listener instanceof OnBuyBridgeListener))
        {
            return;
        }

        OnBuyBridgeListener t = (OnBuyBridgeListener) listener;
        t.onBuyWithCallbackCall(data);
    }

    @JavascriptInterface
    @com.garrenex.mixed.annotations.JavascriptInterface
    public void shareWithCallback(String data) {
        if(!listenerMap.containsKey("Basic"))
        {
            return;
        }

        Object listener = listenerMap.get("Basic");
        if(!(listener instanceof OnBasicBridgeListener))
        {
            return;
        }

        OnBasicBridgeListener t = (OnBasicBridgeListener) listener;
        t.onShareWithCallbackCall(data);
    }

    @JavascriptInterface
    @com.garrenex.mixed.annotations.JavascriptInterface
    public String initJwtTokenWithCallback() {
        // Unlike the void methods, a missing or mismatched "Basic" listener makes this return null
        // to the caller rather than a token.
        if(!listenerMap.containsKey("Basic"))
        {
            return null;
        }

        Object listener = listenerMap.get("Basic");
        if(!(listener instanceof OnBasicBridgeListener))
        {
            return null;
        }

        OnBasicBridgeListener t = (OnBasicBridgeListener) listener;
        return t.onInitJwtTokenWithCallbackCall();
    }
}
