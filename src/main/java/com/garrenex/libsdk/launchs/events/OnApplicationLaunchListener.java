/*
 * Callback contract receiving the Application at launch; LauncherState implements it.
 */
package com.garrenex.libsdk.launchs.events;

import android.app.Application;

public interface OnApplicationLaunchListener {
    void onLauncher(Application application);
}
