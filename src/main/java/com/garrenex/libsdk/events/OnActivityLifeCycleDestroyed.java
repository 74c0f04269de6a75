/*
 * Callback for an activity being destroyed, receiving that activity.
 */
package com.garrenex.libsdk.events;

import android.app.Activity;

public interface OnActivityLifeCycleDestroyed {
    void onActivityDestroyed(Activity activity);
}
