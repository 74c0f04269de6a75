/*
 * Ties the page's event-bus subscription to the Activity lifecycle and reads string extras from
 * the intent.
 */
package com.garrenex.basic.bases;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garrenex.libsdk.bases.BundleData;
import com.garrenex.libsdk.ebus.EBus;

/**
 * 页面基类: 页面存续期间注册其@SubscribeEBus方法
 */
public class BasicCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate, so subscribers see an initialised page.
        EBus.getInstance().registered(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no event reaches a page that is being torn down.
        EBus.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * 获取页面参数(intent extras),不存在时为空字符串
     */
    public String getStringBundle(String key) {
        return new BundleData(getIntent()).getStringBundle(key);
    }
}
