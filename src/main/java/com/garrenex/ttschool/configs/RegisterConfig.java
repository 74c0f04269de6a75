/*
 * Keeps one shared registry of broadcast receivers, keyed by name, so the network-state receiver
 * is registered at most once and can be found again to unregister it. Unregistering goes through
 * the context passed in, so it should match the one used to register.
 */
package com.garrenex.ttschool.configs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.garrenex.ttschool.appcommon.NetworkStatusReceiver;

import java.util.HashMap;

/**
 * 注册管理
 */
public class RegisterConfig {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile RegisterConfig registerConfig;
    private HashMap<String, BroadcastReceiver> receiverMap=new HashMap<>();
    /**
     * Map key for the network receiver; it only has to be unique within receiverMap.
     */
    private String networkKey="23555";
    public static RegisterConfig getInstance(){
        if(registerConfig==null)
        {
            synchronized (RegisterConfig.class){
                if(registerConfig==null){
                    registerConfig=new RegisterConfig();
                }
            }
        }
        return registerConfig;
    }

    /**
     * 注册广播:网络状态变化
     * @param context
     */
    public void networkRegister(Context context){
        // A second call while registered returns here instead of registering another receiver for
        // the same actions.
        if(receiverMap.containsKey(networkKey))
            return;
        NetworkStatusReceiver networkReceiver=new NetworkStatusReceiver();
        IntentFilter connectionFilter=new IntentFilter();
        connectionFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        connectionFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        connectionFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);//网络变化监测
        context.registerReceiver(networkReceiver, connectionFilter);
        receiverMap.put(networkKey, networkReceiver);
    }

    /**
     * 网络广播卸载
     * @param context
     */
    public void networkUnRegister(Context context){
        BroadcastReceiver receiver=receiverMap.get(networkKey);
        if(receiver==null)
            return;
        context.unregisterReceiver(receiver);
        receiverMap.remove(networkKey);
    }
}
