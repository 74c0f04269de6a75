/*
 * One process-wide SharedPreferences file. getInstance creates the holder lazily and initialize
 * binds it to a file. Until initialize runs, reads return the default and writes are dropped
 * without notice.
 */
package com.garrenex.ttschool.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用级SharedPreferences，Application中initialize后使用
 */
public class PrefsManager {

    private static final String DEFAULT_PREFS_FILE_NAME = "ttschool_prefs";

    private static volatile PrefsManager prefsManager;

    private SharedPreferences preferences;

    public static PrefsManager getInstance() {
        // Double-checked locking: the volatile field makes other threads see the instance only
        // once it is fully built.
        if (prefsManager == null) {
            synchronized (PrefsManager.class) {
                if (prefsManager == null) {
                    prefsManager = new PrefsManager();
                }
            }
        }
        return prefsManager;
    }

    protected PrefsManager() {
    }

    public void initialize(Context context) {
        initialize(context, DEFAULT_PREFS_FILE_NAME);
    }

    public void initialize(Context context, String prefsFileName) {
        // The application context is used so that no Activity is held; calling this again switches
        // to the named file.
        preferences = context.getApplicationContext().getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
    }

    /**
     * 未初始化时返回默认值
     */
    public boolean getBoolean(String key, boolean defValue) {
        return preferences == null ? defValue : preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        if (preferences != null) {
            // apply() updates memory at once and writes to disk in the background, reporting no
            // result.
            preferences.edit().putBoolean(key, value).apply();
        }
    }
}
