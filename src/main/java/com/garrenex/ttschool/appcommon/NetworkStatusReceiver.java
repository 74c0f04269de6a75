/*
 * Forwards every broadcast it receives to the app event bus as one fixed event. It never reads the
 * intent, so listeners learn only that something changed.
 */
package com.garrenex.ttschool.appcommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garrenex.libsdk.ebus.EBus;

/**
 * 网络状态变化广播：wifi开关、wifi连接和网络连接变化时通知学习页面（EventKeys.networkStatusKey）
 */
public class NetworkStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EBus.getInstance().post("47f4839bab233556");
    }
}
