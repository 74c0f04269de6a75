/*
 * Abstract base for DAO models. Its constructor fetches the application Context from
 * LauncherState, keeps it for getApplicationContext, and hands it to the overridable onCreate
 * hook. Two private fields are tagged with ProjectDBPath for the internal and privacy locations.
 */
package com.garrenex.storage.greens;

import android.content.Context;

import com.garrenex.libsdk.launchs.LauncherState;
import com.garrenex.storage.greens.annotations.ProjectDBPath;
import com.garrenex.storage.greens.enums.PathType;

 public abstract class AndroidDaoModel {

    @ProjectDBPath(pathType = PathType.internal)
    private String internal;

    @ProjectDBPath(pathType = PathType.privacy)
    private String privacy;

    public abstract String getInternal();

    public abstract String getPrivacy();

    private Context applicationContext;

    public AndroidDaoModel()

    {
        applicationContext = LauncherState.getApplicationContext();
        // This runs during base construction, so a subclass override sees its own fields still
        // uninitialized.
        onCreate(applicationContext);
    }

    /**
     * 在构造函数里头进行初始化.
     *
     * @param applicationContext 作用同getApplicationContext()
     */
    public void onCreate(Context applicationContext)
    {
    }

    public Context getApplicationContext()
    {
        return applicationContext;
    }
}
