/*
 * Tracks whether the app is in the foreground by counting started activities. It calls
 * OnStateChangedCallback with false when the count rises from zero and with true when it falls to
 * zero. A second counter absorbs the stops and starts caused by configuration changes, so
 * recreating an activity does not report a background/foreground flip.
 */
package com.garrenex.ttschool.common.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class AppStateActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    public AppStateActivityLifecycleCallbacks(OnStateChangedCallback callback){
        mOnStateChangedCallback = callback;
    }

    public interface OnStateChangedCallback{
        void onStateChanged(boolean inBackground);
    }

    private OnStateChangedCallback mOnStateChangedCallback;

    private int mForegroundActivityCount = 0;

    private int mActivityConfigChangesCount = 0;


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // This is checked before the increment, so the callback fires on the first start after the
        // count has reached zero.
        if(mForegroundActivityCount <= 0){
            if(mOnStateChangedCallback != null)
                mOnStateChangedCallback.onStateChanged(false);
        }

        // Example: a rotation stops the activity with isChangingConfigurations true. That sets the
        // config counter to -1 while the foreground count stays at 1. The recreated activity's
        // start then brings the config counter back to 0 instead of raising the foreground count
        // to 2, and no state change is reported.
        if(mActivityConfigChangesCount < 0)
            mActivityConfigChangesCount ++;
        else
            mForegroundActivityCount ++;

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        if(activity.isChangingConfigurations()){
            mActivityConfigChangesCount --;//-1
        }else{
            mForegroundActivityCount --;
            if(mForegroundActivityCount <= 0){
                if(mOnStateChangedCallback != null)
                    mOnStateChangedCallback.onStateChanged(true);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
