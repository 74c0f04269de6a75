/*
 * Ties a Fragment's event-bus subscription to its lifecycle, from onCreate to onDestroy, and reads
 * boolean arguments.
 */
package com.garrenex.basic.bases;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.ebus.EBus;

/**
 * Fragment基类: 存续期间注册其@SubscribeEBus方法
 */
public class BasicFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EBus.getInstance().registered(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // destroyed.
        EBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取fragment参数(arguments)
     */
    public boolean getBooleanBundle(String key) {
        return new BundleData(getArguments()).getBooleanBundle(key);
    }
}
