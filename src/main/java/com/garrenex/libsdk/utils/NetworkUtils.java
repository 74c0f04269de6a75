/*
 * Static helpers that query Android system services for the device's network connection and
 * location settings. Every method except getAPNType gets its context from
 * LauncherState.getApplicationContext(), so that context must be set before they are called.
 * Network checks read NetworkInfo from ConnectivityManager. Location checks read the secure
 * LOCATION_MODE setting and fall back to asking LocationManager which providers are enabled when
 * that setting is missing. Nothing is cached, so each call queries the system again.
 */
package com.garrenex.libsdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garrenex.libsdk.beans.NetStatusInfo;
import com.garrenex.libsdk.events.Func2;
import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.libsdk.permission.LocationMode;

public class NetworkUtils {
    /**
     * Looks at every network the manager reports, not just the active one. Returns false when the
     * manager is null, the list is null, or no entry is CONNECTED.
     */
    public static boolean hasAvailable() {
        boolean available = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) LauncherState.getApplicationContext()
            .getSystemService("connectivity");
        if (connectivityManager == null) {
            return available;
        }
        NetworkInfo[] networkInfos = connectivityManager.getAllNetworkInfo();
        if (networkInfos != null) {
            // Returns true on the first network whose state is CONNECTED.
            for (int i = 0; i < networkInfos.length; i++) {
                NetworkInfo.State state = networkInfos[i].getState();
                if (state == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }

        }

        return available;
    }

    /**
     * Considers only the active network. Unlike hasAvailable, it does not check the manager for
     * null before using it.
     */
    public static boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) LauncherState.getApplicationContext()
            .getSystemService("connectivity");
        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static int getConnectedType() {
        ConnectivityManager connectivityManager = (ConnectivityManager) LauncherState.getApplicationContext()
            .getSystemService("connectivity");
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        // Returns -1 when there is no active network or it is not available. Otherwise it returns
        // the ConnectivityManager type constant, for example 1 for wifi as used in getAPNType.
        return info != null && info.isAvailable() ? info.getType() : -1;
    }

    /**
     * Checks wifi, then mobile, then ethernet, and the first one found CONNECTED or CONNECTING
     * decides the result. If the manager is null or the active network is missing or unavailable,
     * the default NetStatusInfo is returned unchanged.
     */
    public static NetStatusInfo getAPNType(Context context) {
        NetStatusInfo result = new NetStatusInfo();
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (connectivityManager == null) {
            return result;
        }
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isAvailable()) {
            // 1 = wifi
            NetworkInfo elem = connectivityManager.getNetworkInfo(1);
            if (elem != null) {
                NetworkInfo.State state = elem.getState();
                if (state != null) {
                    if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                        result.setConnect(true);
                        result.setChannel("wifi");
                        return result;
                    }

                    // A disconnected wifi is only recorded here, not returned, so a connected
                    // mobile or ethernet network checked below can overwrite it. If neither is
                    // connected, the caller gets connect=false with channel "wifi".
                    if (state == NetworkInfo.State.DISCONNECTED) {
                        result.setConnect(false);
                        result.setChannel("wifi");
                    }
                }
            }

            // 0 = mobile
            elem = connectivityManager.getNetworkInfo(0);
            if (elem != null) {
                NetworkInfo.State mobileState = elem.getState();
                String subtypeName = elem.getSubtypeName();
                if (mobileState != null && (mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING)) {
                    // The generation comes from the active network's subtype, while the
                    // CONNECTED/CONNECTING test above uses the mobile entry's own state. For
                    // example, an LTE subtype gives "4g".
                    switch (activeInfo.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                            result.setConnect(true);
                            result.setChannel("2g");
                            return result;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            result.setConnect(true);
                            result.setChannel("3g");
                            return result;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            result.setConnect(true);
                            result.setChannel("4g");
                            return result;
                        default: {
                            // Subtypes not listed above are classified by name. "WCDMA", in any
                            // letter case, maps to "3g", and any other name maps to the generic
                            // "mobile" channel, still with connect=true.
                            if (subtypeName.equalsIgnoreCase("TD-SCDMA") || subtypeName.equalsIgnoreCase("WCDMA") || subtypeName.equalsIgnoreCase("CDMA2000")) {
                                result.setConnect(true);
                                result.setChannel("3g");
                                return result;
                            }

                            result.setConnect(true);
                            result.setChannel("mobile");
                            return result;
                        }
                    }
                }
            }

            // 9 = ethernet
            elem = connectivityManager.getNetworkInfo(9);
            if (elem != null) {
                NetworkInfo.State ethernetState = elem.getState();
                if (ethernetState != null && (ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING)) {
                    result.setConnect(true);
                    result.setChannel("ethernet");
                }
            }
        }

        return result;
    }

    /**
     * Maps the device's location setting onto the three LocationMode values. An off or unknown
     * setting still yields Gps, so callers cannot use this method to tell whether location is
     * enabled; isEnableLocation answers that.
     */
    public static LocationMode getLocationMode() {
        Context context = LauncherState.getApplicationContext();
        ContentResolver contentResolver = context.getContentResolver();
        // Fallback used when the secure setting cannot be read: both providers give GpsWlanMobile,
        // network only gives WlanMobile, and every other case, including both disabled, gives Gps.
        Func2<LocationMode, Context, ContentResolver> func = new Func2<LocationMode, Context, ContentResolver>() {
            @Override
            public LocationMode call(Context ctx, ContentResolver resolver) {
                LocationManager locationManager = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
                boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
                if (gps && network) {
                    return LocationMode.GpsWlanMobile;
                } else if (!gps && network) {
                    return LocationMode.WlanMobile;
                } else {
                    return LocationMode.Gps;
                }
            }
        };

        // The if has no braces, so the whole try/catch is its body, and the else below pairs with
        // this if.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            try {
                int mModel;
                mModel = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE);
                // Value 3 maps to GpsWlanMobile and 2 to WlanMobile. Every other value, including
                // 0 and 1, falls to Gps.
                if (mModel == 3) {
                    return LocationMode.GpsWlanMobile;
                } else if (mModel == 2) {
                    return LocationMode.WlanMobile;
                } else {
                    return LocationMode.Gps;
                }
            } catch (Settings.SettingNotFoundException e) {
                // If the setting is missing, the result is derived from the provider flags
                // instead.
                return func.call(context, contentResolver);
            }
        else {
            return func.call(context, contentResolver);
        }
    }

    /**
     * Reports whether location is usable. Any exception, for example from a null LocationManager,
     * is caught by the outer handler and turned into false.
     */
    public static boolean isEnableLocation() {
        try {
            Context context = LauncherState.getApplicationContext();

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                // Below KitKat, any non-empty allowed-providers list counts as enabled.
                String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
                return !TextUtils.isEmpty(locationProviders);
            } else {
                int locationMode;
                boolean gpsEnabled = false;
                boolean networkEnabled = false;
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                // Both provider flags are read before the mode, so the catch below can still
                // answer when LOCATION_MODE is absent.
                gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

                try {
                    locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                } catch (Settings.SettingNotFoundException e) {
                    return gpsEnabled || networkEnabled;
                }
                // Both conditions must hold. For example, a mode other than off with GPS and
                // network providers both disabled still returns false.
                return locationMode != Settings.Secure.LOCATION_MODE_OFF && (gpsEnabled || networkEnabled);
            }
        } catch (Exception e) {
            return false;
        }
    }
}
