/*
 * Lazily creates one shared preferences manager with double-checked locking on the class, and lets
 * callers point it at a named preferences file through the parent's initialize.
 */
package com.garrenex.ttschool.user.prefs;

import android.content.Context;

import com.garrenex.ttschool.common.prefs.PrefsManager;

public class UserPrefsManager extends PrefsManager {
    /**
     * Volatile so that a thread passing the unlocked null check sees the instance fully built by
     * the thread inside the synchronized block.
     */
    static volatile UserPrefsManager userPrefsManager;

    public static UserPrefsManager getInstance() {
        if (userPrefsManager == null) {
            synchronized (UserPrefsManager.class) {
                if (userPrefsManager == null) {
                    userPrefsManager = new UserPrefsManager();
                }
            }
        }
        return userPrefsManager;
    }
    protected UserPrefsManager() {
    }

    /**
     * Passes straight through to the parent's initialize.
     */
    public void reinitialize(Context context, String prefsFileName) {
        super.initialize(context,prefsFileName);
    }
}
