/*
 * Service contract for payment. preparePay reports through Listener with an error code and a code
 * string, while aliPay needs an Activity and reports through AliListener.
 */
package com.garrenex.ttschool.appcommon.service.protocol;

import android.app.Activity;

import com.garrenex.componentlib.router.ServiceProtocol;

public interface PayServiceProtocol extends ServiceProtocol {

    void preparePay(String payParams, Listener listener);

    void aliPay(Activity activity, String payParams, AliListener listener);

    interface Listener {

        void onWXPayResult(int errorCOde, String code);
    }

    interface AliListener {

        void onAliPayResult(String resultState, String code);
    }
}
