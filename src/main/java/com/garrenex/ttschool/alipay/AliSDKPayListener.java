/*
 * Callback that receives the payment status code and result message.
 */
package com.garrenex.ttschool.alipay;

public interface AliSDKPayListener {
    void onAliPayResult(String resultCode, String message);
}
