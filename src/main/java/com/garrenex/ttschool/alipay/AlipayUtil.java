/*
 * Runs a payment through the Alipay SDK's PayTask on a background thread and hands the outcome
 * back, through a Handler, to the listener passed to pay. One shared instance holds the latest
 * listener, so each call to pay replaces the listener from any earlier call still running.
 */
package com.garrenex.ttschool.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.garrenex.ttschool.common.utils.MLog;

import java.util.Map;

public class AlipayUtil {
    AliSDKPayListener mListener;
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // payV2's result map arrives here in msg.obj from the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        if(mListener != null){
                            mListener.onAliPayResult(resultStatus,resultInfo);
                        }
                    } else {
                        // Other statuses reach the listener in the same form, so telling success
                        // from failure is left to the listener's own check of resultStatus.
                        if(mListener != null){
                            mListener.onAliPayResult(resultStatus,resultInfo);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };


    public static synchronized AlipayUtil getInstance() {
        return AlipayUtil.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final AlipayUtil instance = new AlipayUtil();
    }

    public void pay(final Activity activity, final String orderInfo, final AliSDKPayListener listener) {
        this.mListener = listener;
        // payV2 blocks until the payment flow returns, which is why it runs on a separate thread
        // and posts the map back as an SDK_PAY_FLAG message.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            MLog.e("fancy",result.toString());
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
