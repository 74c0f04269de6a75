/*
 * Singleton that tracks the app's live activities with the newest first, forwards activity create
 * and destroy events to optional listeners, and runs launch work when the application starts.
 * onLauncher stores the application context and builds an ObservableComponent whose task
 * increments a persisted launch counter and then invokes every registered launcher action in
 * registration order. It then sets up toast styling and posts an event on EBus. Registered actions
 * are invoked only from that launch task, and clear() drops them together with both lifecycle
 * listeners.
 */
package com.garrenex.libsdk.launchs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.events.Action0;
import com.garrenex.libsdk.events.OnActivityLifeCycleCreated;
import com.garrenex.libsdk.events.OnActivityLifeCycleDestroyed;
import com.garrenex.libsdk.launchs.events.OnApplicationLaunchListener;
import com.garrenex.libsdk.logs.Logger;
import com.garrenex.libsdk.observable.ObservableComponent;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.toasty.style.ToastAliPayStyle;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.libsdk.utils.SharedPrefUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;

public class LauncherState
        implements OnApplicationLaunchListener,
        OnActivityLifeCycleCreated,
        OnActivityLifeCycleDestroyed {
    private static String TAG = "LauncherState";

    private static Context applicationContext;
    private static volatile LauncherState launcherState;
    /**
     * Used as a stack: onActivityCreated pushes with addFirst, so getFirst is the most recently
     * created activity still tracked.
     */
    private LinkedList<Activity> activities = new LinkedList<>();
    private OnActivityLifeCycleCreated onActivityLifeCycleCreated;
    private OnActivityLifeCycleDestroyed onActivityLifeCycleDestroyed;
    /**
     * LinkedHashMap keeps registration order for callLauncherEvents; re-registering an existing
     * name replaces its action but keeps its original position.
     */
    private Map<String,Action0> launcherCalls = new LinkedHashMap<>();
    private LauncherState() {
    }

    /**
     * Double-checked locking on the volatile field, so only one instance is created even when
     * several threads call this first.
     */
    public static LauncherState getInstance() {
        if (launcherState == null) {
            synchronized (LauncherState.class) {
                if (launcherState == null) {
                    launcherState = new LauncherState();
                }
            }
        }
        return launcherState;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setApplicationContext(Context context) {
        applicationContext = context;
    }

    public void setOnActivityLifeCycleCreated(OnActivityLifeCycleCreated onActivityLifeCycleCreated) {
        this.onActivityLifeCycleCreated = onActivityLifeCycleCreated;
    }

    public void setOnActivityLifeCycleDestroyed(OnActivityLifeCycleDestroyed onActivityLifeCycleDestroyed) {
        this.onActivityLifeCycleDestroyed = onActivityLifeCycleDestroyed;
    }

    @Override
    public void onLauncher(Application application) {
        if(application!=null) {
            this.applicationContext = application.getApplicationContext();
            //进入程序主次递增
            new ObservableComponent<Object,Object>(){
                @Override
                protected Object subscribeWith(Object[] params) throws Exception {
                    // Pre-increment stores the new value, so a stored count of 3 becomes 4 for
                    // this launch, before the launcher actions run.
                    int count = SharedPrefUtils.getPrefInt(applicationContext, "$_application_launch_count");
                    SharedPrefUtils.setPrefInt(applicationContext, "$_application_launch_count", ++count);
                    callLauncherEvents();
                    return super.subscribeWith(params);
                }
            }.build();
            // Times only the toast setup, in milliseconds, for the log line below.
            long start = System.currentTimeMillis();
            //初始化
            ToastUtils.init(application,new ToastAliPayStyle());
            long end = System.currentTimeMillis();
            Log.i(TAG,"toast init time diff:"+(end-start));
            EBus.getInstance().post("b813c98c1f3e4112ae0e732a6fa345d2");
        }
    }
    private void callLauncherEvents(){
        for(Map.Entry<String,Action0> call: launcherCalls.entrySet()){
            call.getValue().call();
        }
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Falls back to the activity's application context when onLauncher has not set one yet.
        if(this.applicationContext ==null)this.applicationContext = activity.getApplicationContext();
        this.activities.addFirst(activity);
        if(onActivityLifeCycleCreated!=null) onActivityLifeCycleCreated.onActivityCreated(activity,savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        try{
            // When a destroy listener is set, it is notified and then clear() removes both
            // listeners and all launcher actions, so later destroys are not forwarded.
            if(onActivityLifeCycleDestroyed!=null){
                onActivityLifeCycleDestroyed.onActivityDestroyed(activity);
                this.clear();
            }
            // Removal locks on the list itself; a destroyed activity that was never tracked leaves
            // the list unchanged.
            synchronized (this.activities){
                this.activities.remove(activity);
            }
        }catch (Exception e){
            Logger.error(e);
        }
    }
    public Activity getCurrActivity(){
        // Null when no activity is tracked. Otherwise this is the list's first (newest) element.
        return ObjectJudge.isNullOrEmpty(this.activities)? null:this.activities.getFirst();
    }

    /**
     * Returns the live list itself, so changes made by callers affect what getCurrActivity sees.
     */
    public LinkedList<Activity> getActivities() {
        return activities;
    }

    public void clear(){
        this.onActivityLifeCycleCreated = null;
        this.onActivityLifeCycleDestroyed = null;
        this.launcherCalls.clear();;
    }

    public void registerLauncherListener(String callAction, Action0 call){
        // A null action or a null or empty name is ignored without any error.
        if(call!=null && !TextUtils.isEmpty(callAction))
            launcherCalls.put(callAction, call);
    }
}
