/*
 * Application class that sets up the app's shared services in a fixed order and keeps a static
 * handle to itself. onCreate runs the base class first, then calls onCreate on five feature
 * modules' ApplicationLike objects in turn. onApplicationCreated stores the instance and runs one
 * FrameConfig chain. It then sets up prefs, network watching, routing, Umeng, the REST client,
 * app-state events and the remaining clients.
 */
package com.garrenex.ttschool;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.logic.coms.widgets.refresh.RefreshViewConfig;
import com.garrenex.mixed.RxMixed;
import com.garrenex.ttschool.appcommon.Client;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.common.arouter.RouteTables;
import com.garrenex.ttschool.common.base.AppStateActivityLifecycleCallbacks;
import com.garrenex.ttschool.common.eventbus.AppStateEvent;
import com.garrenex.ttschool.common.eventbus.ConnectivityChangedEvent;
import com.garrenex.ttschool.common.eventbus.EventCenter;
import com.garrenex.ttschool.common.prefs.PrefsManager;
import com.garrenex.ttschool.common.umeng.UmengManager;
import com.garrenex.ttschool.common.utils.NetworkUtils;
import com.garrenex.ttschool.configs.FrameConfig;
import com.garrenex.ttschooluser.configs.DomainConfig;

public class TTSchoolApplication extends BaseApplication {

    /**
     * Set at the start of onApplicationCreated; getApplication returns null until then.
     */
    private static TTSchoolApplication sApplication;

    @Override
    public void onApplicationCreated() {
        // Stored before any other setup, so code that runs during the steps below can already
        // reach the instance through getApplication.
        sApplication = this;
        FrameConfig.getInstance(this).registerCrashHandler().registerLibConfigItems().registerDB()
                .registerBundleParsing().initRecord(this).initAudioConverter().initVoiceEvaluator().initShare()
                .initRoute().initX5().initOss();
        PrefsManager.getInstance().initialize(this);
        initNetworkStateReceiver();
        initARouter();
        UmengManager.initUmeng(this);
        // Passes the API domain from DomainConfig to RestUtils along with the application.
        RestUtils.init(this, DomainConfig.getApiDomain());
        // The callback turns each foreground or background change into an AppStateEvent carrying
        // the isForeground flag, fired through EventCenter.
        registerActivityLifecycleCallbacks(new AppStateActivityLifecycleCallbacks(
                isForeground -> EventCenter.fireEvent(new AppStateEvent(isForeground))));
        Client.getInstance().initialize(this);
        RxMixed.getInstance().build(this);
        new RefreshViewConfig().buildConfig();
    }

    public static TTSchoolApplication getApplication() {
        return sApplication;
    }

    @Override
    public void onAppSiwtchToBack() {

    }

    @Override
    public void onAppSiwtchToFront() {

    }

    @Override
    public void onLogIntercept(Throwable e) {

    }

    private void initNetworkStateReceiver() {
        NetworkUtils.getInstance().initialize(this);
        // Forwards each connectivity change, with both the any-network flag and the Wi-Fi flag, as
        // a ConnectivityChangedEvent.
        NetworkUtils.getInstance().addListener(new NetworkUtils.Listener() {
            @Override
            public void onNetworkStateChanged(boolean isNetworkConnected, boolean isWifiConnected) {
                ConnectivityChangedEvent.fireEvent(isNetworkConnected, isWifiConnected);
            }
        });
    }

    private void initARouter() {
        // Without a dex to scan, the route tables are registered by name first.
        RouteTables.register();
        ARouter.init(this);
    }

    @Override
    public void onCreate() {
        // super.onCreate runs before the module hooks, and the hooks then run in the listed order.
        super.onCreate();
        new com.garrenex.ttschool.discovery.ApplicationLike().onCreate();
        new com.garrenex.ttschool.user.ApplicationLike().onCreate();
        new com.garrenex.ttschool.media.ApplicationLike().onCreate();
        new com.garrenex.ttschool.course.ApplicationLike().onCreate();
        new com.garrenex.ttschool.vendor.ApplicationLike().onCreate();
    }
}
