/*
 * Joins the WeChat and Alipay SDKs to the app's component system. On create it registers itself
 * with Router, so its payment, share, authorization and URI-route methods can be reached there.
 * Each callback method wraps the caller's listener in an SDK-specific listener and forwards the
 * SDK result unchanged. A null caller listener means the result is dropped. onStop does nothing.
 */
package com.garrenex.ttschool.vendor;

import android.app.Activity;

import com.garrenex.componentlib.application.IApplicationLike;
import com.garrenex.componentlib.router.Router;
import com.garrenex.componentlib.router.UriRouteProtocol;
import com.garrenex.ttschool.alipay.AliSDKPayListener;
import com.garrenex.ttschool.alipay.AlipayUtil;
import com.garrenex.ttschool.appcommon.service.protocol.AuthorizeServiceProtocol;
import com.garrenex.ttschool.appcommon.service.protocol.PayServiceProtocol;
import com.garrenex.ttschool.appcommon.service.protocol.ShareServiceProtocol;
import com.garrenex.ttschool.wxapi.WXSDKAuthListener;
import com.garrenex.ttschool.wxapi.WXSDKPayListener;
import com.garrenex.ttschool.wxapi.WXSDKUtil;

import java.util.Map;

public class ApplicationLike implements IApplicationLike, PayServiceProtocol, ShareServiceProtocol, AuthorizeServiceProtocol, UriRouteProtocol {

    @Override
    public void onCreate() {
        Router.getInstance().registerService(this);
    }

    @Override
    public void onStop() {

    }

    @Override
    public void wxAuthorize(AuthorizeServiceProtocol.Listener listener) {
        // The SDK reports an error code and, on success, an authorization code, which are
        // forwarded as given.
        WXSDKUtil.getInstance().auth(new WXSDKAuthListener() {
            @Override
            public void onWxLoginResult(int errCode, String code) {
                if (listener != null) {
                    listener.onWXAuthResult(errCode, code);
                }
            }
        });
    }

    /**
     * Handles only the function name "openMiniProgram", matched case-insensitively, and returns
     * true for it; every other name returns false.
     */
    @Override
    public boolean routeWithUri(String component, String protocolFunctionName, Map<String, String> params) {
        if (protocolFunctionName.equalsIgnoreCase("openMiniProgram")) {
            // The "appId" and "path" entries become the mini program's id and page; a missing
            // entry is passed on as null.
            WXSDKUtil.getInstance().launchWXMiniProgram(params.get("appId"), params.get("path"));
            return true;
        }
        return false;
    }

    @Override
    public void launchWxMiniProgram(String userName, String path) {
        // Same SDK call as the route above, with userName in the slot routeWithUri fills from
        // "appId".
        WXSDKUtil.getInstance().launchWXMiniProgram(userName, path);
    }

    @Override
    public void preparePay(String wxPayParamStr, PayServiceProtocol.Listener listener) {
        // The payment parameter string goes to the WeChat SDK unparsed.
        WXSDKUtil.getInstance().pay(wxPayParamStr, new WXSDKPayListener() {
            @Override
            public void onWxPayResult(int errCode, String errStr) {
                if (listener != null) {
                    listener.onWXPayResult(errCode, errStr);
                }
            }
        });
    }

    @Override
    public void aliPay(Activity activity, String orderInfo, PayServiceProtocol.AliListener listener) {
        // The SDK result status and memo strings are passed back unchanged.
        AlipayUtil.getInstance().pay(activity, orderInfo, new AliSDKPayListener() {
            @Override
            public void onAliPayResult(String resultStatus, String memo) {
                if (listener != null) {
                    listener.onAliPayResult(resultStatus, memo);
                }
            }
        });
    }
}
