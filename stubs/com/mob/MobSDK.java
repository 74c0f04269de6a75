package com.mob;

import android.content.Context;

/**
 * Stand-in for MobSDK (the share and sign-in service's base, not served): keeps the app key and
 * the privacy-policy grant.
 */
public class MobSDK {
    private static Context context;
    private static String appKey;
    private static boolean policyGranted;

    public static void init(Context ctx, String key) {
        context = ctx == null ? null : ctx.getApplicationContext();
        appKey = key;
    }

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }
}
