/*
 * Tracks whether the device has an active connection and whether that connection is Wi-Fi, and
 * reports changes to registered listeners; static helpers also classify the current network as an
 * integer code. initialize stores the context, seeds the cached flags and registers a receiver for
 * connectivity broadcasts. The receiver re-reads the state and notifies listeners only when either
 * flag changed. cleanup clears the listeners and unregisters the receiver. The static helpers take
 * their own context and all derive from getNetWorkType.
 */
package com.garrenex.ttschool.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public class NetworkUtils {

    public interface Listener {
        void onNetworkStateChanged(boolean connected, boolean connectedWifi);
    }

    /**
     * The holder class is initialized by the JVM on the first call, so the instance is created
     * lazily and exactly once.
     */
    public static NetworkUtils getInstance() {
        return NetworkUtils.SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final NetworkUtils instance = new NetworkUtils();
    }

    protected NetworkUtils() {
    }

    Context context;
    BroadcastReceiver receiver;
    /**
     * Listeners are notified in insertion order; addListener uses equals to keep duplicates out.
     */
    List<Listener> listeners = new ArrayList<>();

    /**
     * These are the last flags seen, which the receiver compares new readings against to decide
     * whether to notify.
     */
    boolean mIsConnected = false;
    boolean mIsConnectedWifi = false;

    /**
     * Please call this function at the start of the program
     *
     * @param context
     */
    public void initialize(Context context) {
        this.context = context;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    return;
                }
                boolean connected = isConnected();
                boolean connectedWifi = isConnectedWifi();
                // Notifies only when either flag differs from the cache, so repeated broadcasts
                // reporting the same state are ignored. For example, moving from Wi-Fi to mobile
                // keeps connected true but flips connectedWifi from true to false, so listeners
                // get (true, false).
                boolean notify = mIsConnected != connected || mIsConnectedWifi != connectedWifi;
                mIsConnected = connected;
                mIsConnectedWifi = connectedWifi;
                if (notify) {
                    handleNetworkStateChanged(connected, connectedWifi);
                }
            }
        };
        // The cache is seeded before registering, so a first broadcast that reports the current
        // state triggers no notification.
        mIsConnected = isConnected();
        mIsConnectedWifi = isConnectedWifi();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * Please call this function in the end of the program
     */
    public void cleanup() {
        listeners.clear();
        // Unregistering is skipped if initialize never ran. Nulling both fields makes a second
        // cleanup a no-op and makes isConnected and isConnectedWifi return false.
        if (context != null && receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
            context = null;
        }
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public boolean isConnected() {
        boolean result = false;
        // Without a context, before initialize or after cleanup, the result is false.
        if (context != null) {
            NetworkInfo networkInfo = getNetworkInfo(context);
            if (networkInfo != null && networkInfo.isConnected()) {
                result = true;
            }
        }
        return result;
    }

    public boolean isConnectedWifi() {
        boolean result = false;
        if (context != null) {
            NetworkInfo networkInfo = getNetworkInfo(context);
            // Requires a connected network of Wi-Fi type; a Wi-Fi network that is still connecting
            // gives false.
            if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = true;
            }
        }
        return result;
    }

    NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no default network, which both callers treat as not
        // connected.
        return connectivityManager.getActiveNetworkInfo();
    }

    void handleNetworkStateChanged(boolean connected, boolean connectedWifi) {
        for (Listener listener : listeners) {
            listener.onNetworkStateChanged(connected, connectedWifi);
        }
    }


    /**
     * 没有网络	0
     * WIFI网络	1
     * 2G网络	2
     * 3G网络	3
     * 4G网络	4
     */
    public static int getNetWorkType(Context ctx) {
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        if (null == networkInfo) {
            return 0;
        }

        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            return 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int networkType = networkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            // Roaming LTE does not match here and falls through to the final else, returning 2.
            if (networkType == TelephonyManager.NETWORK_TYPE_LTE && !telephonyManager.isNetworkRoaming()) {
                return 4;
            } else if (networkType == TelephonyManager.NETWORK_TYPE_UMTS
                    || networkType == TelephonyManager.NETWORK_TYPE_HSDPA
                    || networkType == TelephonyManager.NETWORK_TYPE_HSUPA
                    || networkType == TelephonyManager.NETWORK_TYPE_HSPA
                    || networkType == TelephonyManager.NETWORK_TYPE_HSPAP
                    || networkType == TelephonyManager.NETWORK_TYPE_EVDO_A
                    || networkType == TelephonyManager.NETWORK_TYPE_EVDO_B
                    || networkType == TelephonyManager.NETWORK_TYPE_EHRPD
                    || networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !telephonyManager.isNetworkRoaming()) {
                // In the condition above, the roaming check binds only to EVDO_0 because && binds
                // tighter than ||. So HSDPA returns 3 whether or not roaming, while roaming EVDO_0
                // goes on to the branches below.
                return 3;
            } else if (networkType == TelephonyManager.NETWORK_TYPE_GPRS
                    || networkType == TelephonyManager.NETWORK_TYPE_EDGE
                    || networkType == TelephonyManager.NETWORK_TYPE_CDMA && !telephonyManager.isNetworkRoaming()) {
                return 2;

            } else if (networkType == TelephonyManager.NETWORK_TYPE_EVDO_0 && telephonyManager.isNetworkRoaming()) {
                return 2;

            } else {
                // Any other mobile subtype, including roaming LTE, is reported as 2.
                return 2;
            }
        }
        // Connection types other than Wi-Fi and mobile are reported as 0, the same as no network.
        return 0;
    }

    public static boolean isFlowNet(Context ctx) {
        int nWorkType = getNetWorkType(ctx);
        if (nWorkType == 0 || nWorkType == 1) {
            return false;
        }

        return true;
    }

    public static boolean isWiFiNet(Context ctx) {
        if (getNetWorkType(ctx) == 1)
            return true;
        return false;
    }

    public static boolean isNoNet(Context ctx) {
        if (getNetWorkType(ctx) == 0)
            return true;

        return false;
    }

    public static String getNetWorkStatus(Context ctx) {
        String strStatus = "";

        switch (getNetWorkType(ctx)) {
            case 0:
                strStatus = "没有网络";
                break;
            case 1:
                strStatus = "WIFI";
                break;
            case 2:
                strStatus = "2G";
                break;
            case 3:
                strStatus = "3G";
                break;
            case 4:
                strStatus = "4G";
                break;
            // getNetWorkType returns only 0 to 4, so this branch is not reached; it reuses the
            // label for 0.
            default:
                strStatus = "没有网络";
                break;

        }

        return strStatus;
    }
}
