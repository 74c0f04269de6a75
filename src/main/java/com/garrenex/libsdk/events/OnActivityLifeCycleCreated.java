/*
 * Callback for an activity being created, with its saved instance state Bundle.
 */
package com.garrenex.libsdk.events;

import android.app.Activity;
import android.os.Bundle;

public interface OnActivityLifeCycleCreated {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);
}
