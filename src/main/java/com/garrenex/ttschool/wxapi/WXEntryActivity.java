/*
 * Receives intents that WeChat sends back to the app, hands them to the shared WXSDKUtil, then
 * closes at once without showing any UI.
 */
package com.garrenex.ttschool.wxapi;

import android.app.Activity;
import android.os.Bundle;

public class WXEntryActivity extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXSDKUtil.getInstance().handleIntent(getIntent());
        finish();
    }
}
