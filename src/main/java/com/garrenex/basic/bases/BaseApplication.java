/*
 * Keeps a static reference to the application and forwards every page creation and destruction to
 * LauncherState. It counts started pages to report moves between foreground and background through
 * abstract hooks, and it routes RxJava errors that cannot be delivered to onLogIntercept.
 */
package com.garrenex.basic.bases;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.garrenex.libsdk.launchs.LauncherState;

import java.util.LinkedList;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 应用基类: 记录页面创建/销毁(LauncherState),判断前后台切换,
 * 未送达的Rx异常交给onLogIntercept
 */
public abstract class BaseApplication extends Application {

    /**
     * Set at the start of onCreate; getInstance returns null before that.
     */
    private static BaseApplication application;

    /**
     * 处于started状态的页面数
     */
    private int startedCount;

    public static BaseApplication getInstance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is set before the callbacks and the subclass hook run, so code in
        // onApplicationCreated can already call getInstance.
        application = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                LauncherState.getInstance().onActivityCreated(activity, savedInstanceState);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The count goes from 0 to 1 only when the first page starts.
                startedCount++;
                if (startedCount == 1) {
                    onAppSiwtchToFront();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // When one page opens another, the new page starts before the old one stops, so
                // the count goes 1, 2, 1 and no background switch is reported.
                startedCount--;
                if (startedCount == 0) {
                    onAppSiwtchToBack();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LauncherState.getInstance().onActivityDestroyed(activity);
            }
        });
        // RxJava otherwise passes errors it cannot deliver to the thread's uncaught handler; here
        // they go to the subclass instead.
        RxJavaPlugins.setErrorHandler(this::onLogIntercept);
        // Called last, after the lifecycle callbacks and the error handler are in place.
        onApplicationCreated();
    }

    /**
     * 最近创建且未销毁的页面,没有时为null
     */
    public Activity getRecentlyCreateActivity() {
        LinkedList<Activity> activities = LauncherState.getInstance().getActivities();
        // Returns the head of LauncherState's list, or null when it is empty.
        return activities.isEmpty() ? null : activities.getFirst();
    }

    /**
     * 应用创建完成(在onCreate中调用)
     */
    public abstract void onApplicationCreated();

    /**
     * 应用切换到后台
     */
    public abstract void onAppSiwtchToBack();

    /**
     * 应用切换到前台
     */
    public abstract void onAppSiwtchToFront();

    /**
     * 未被处理的异常
     */
    public abstract void onLogIntercept(Throwable e);
}
