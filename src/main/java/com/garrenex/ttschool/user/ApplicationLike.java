/*
 * Sets up the user component in onCreate: it initializes UserService and registers it with the
 * Router, configures the shared network client, wires the listener into ShanYanHelper and loads
 * route mappings. initNets installs callbacks that the client calls later for timeouts, JSON
 * parsing, a jwtToken header and common device parameters. The listener handles WeChat
 * authorization and login results, saving the user and posting EBus events only once a bound
 * mobile is present.
 */
package com.garrenex.ttschool.user;

import android.os.Build;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.basic.routes.RouteNavigation;
import com.garrenex.basic.routes.RouteUtils;
import com.garrenex.componentlib.application.IApplicationLike;
import com.garrenex.componentlib.router.Router;
import com.garrenex.environment.SystemInfo;
import com.garrenex.libsdk.beans.MapEntryItem;
import com.garrenex.libsdk.ebus.EBus;
import com.garrenex.libsdk.enums.RuleParams;
import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.nets.OkRx;
import com.garrenex.nets.beans.TokenProperties;
import com.garrenex.nets.enums.TokenLocation;
import com.garrenex.ttschool.appcommon.ServiceImpl;
import com.garrenex.ttschool.common.hud.HUD;
import com.garrenex.ttschool.common.utils.DeviceUtils;
import com.garrenex.ttschool.user.activity.RouteUriMapperSchema;
import com.garrenex.ttschool.user.service.UserService;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.beans.UserInfo;
import com.garrenex.ttschooluser.events.OnShanYanListener;
import com.garrenex.ttschooluser.helper.ShanYanHelper;

import java.util.HashMap;

public class ApplicationLike implements IApplicationLike {

    @Override
    public void onCreate() {
        // The same singleton is initialized and then registered, so components reaching it through
        // the Router get the initialized instance.
        UserService.getInstance().initialize();
        Router.getInstance().registerService(UserService.getInstance());

        initNets();

        // The listener is set before init so any callback from init already has a handler;
        // shanYanListener is a field initialized at construction, so it is non-null by the time
        // onCreate runs.
        ShanYanHelper.getInstance().setOnShanYanListener(shanYanListener);
        ShanYanHelper.getInstance().init(BaseApplication.getInstance());

        RouteUriMapperSchema schema = new RouteUriMapperSchema();
        RouteUtils.getInstance().puts(schema.getRoutes());
    }

    private void initNets(){
        OkRx.getInstance().initialize(BaseApplication.getInstance())
                //配置网络请求的通用参数，包括超时时间，token
                .setOnConfigParamsListener(params -> {
                    // Connect, read and write timeouts share one value, 30*1000 = 30000, and the
                    // token is configured to go in a header named jwtToken, the same key the
                    // header callback below fills.
                    params.setConnectTimeout(30*1000);
                    params.setReadTimeOut(30*1000);
                    params.setWriteTimeOut(30*1000);
                    params.setRetryCount(0);
                    params.setUrlValidationRules(RuleParams.Url.getValue());
                    TokenProperties properties = params.getTokenConfig();
                    properties.setLocation(TokenLocation.header);
                    properties.setTokenName("jwtToken");
                    return params;
                })
                //全局json参数解析
                .setOnBeanParsingJsonListener((json, cla, isArray) -> {
                    // The isArray flag picks between list parsing and single-object parsing of the
                    // same JSON into the same target class.
                    if(isArray){
                        return JsonUtils.parseArray(json, cla);
                    }else{
                        return JsonUtils.parseT(json, cla);
                    }
                })
                //请求头部拦截
                .setOnGlobalReuqestHeaderListener(() -> {
                    // The token is read from UserCache inside the callback rather than once at
                    // setup, so each call picks up the current value; it is put into the map even
                    // when null.
                    HashMap params = new HashMap();
                    String token = UserCache.getInstance().getToken();
                    params.put("jwtToken", token);
                    return params;
                })
                //全局请求参数拦截
                .setGlobalRequestParamsListener(() -> {
                    HashMap executeParams = new HashMap();
                    executeParams.put("platform", "android");
                    executeParams.put("osVersion", Build.VERSION.RELEASE);
                    executeParams.put("deviceId", DeviceUtils.getDeviceId(BaseApplication.getInstance()));
                    executeParams.put("appVersion", SystemInfo.getVersionName());
                    return executeParams;
                })
                .build();
    }

    private OnShanYanListener shanYanListener = new OnShanYanListener() {

        @Override
        public void onWxAuthorizeCall() {
            // Code 0 passes the returned data to ShanYanHelper to fetch login data, -1101 shows an
            // authorization-failed toast, and any other code is ignored.
            ServiceImpl.shareService().wxAuthorize((code, data) -> {
                if (code == 0) {
                    ShanYanHelper.getInstance().getLoginData(data);
                }else if (code == -1101) {
                    ToastUtils.show("授权失败！");
                }
            });
        }

        @Override
        public void onWechatLoginSuccess(UserInfo userInfo) {
            // Only a user with a bound mobile is saved and announced, and the cache is written
            // before the three EBus posts so subscribers reading UserCache see the new user;
            // otherwise the bind page opens with getBindId passed as "token".
            if(userInfo.isBindMobile()){
                UserCache.getInstance().saveUserInfo(userInfo);
                EBus.getInstance().post("07c418e8d717f975", userInfo);
                EBus.getInstance().post("40d452189bec2bf5");
                EBus.getInstance().post("7c7466caba2bd734");
            }else{
                RouteNavigation.getInstance().navigation("/user/bindAndOtherLogin",
                        new MapEntryItem<>("token", userInfo.getBindId()));
            }
        }

        @Override
        public void onRegisterSuccess(UserInfo userInfo) {
            // Posts the same three events as a bound WeChat login but makes no saveUserInfo call
            // here.
            EBus.getInstance().post("07c418e8d717f975", userInfo);
            EBus.getInstance().post("40d452189bec2bf5");
            EBus.getInstance().post("7c7466caba2bd734");
        }

        @Override
        public void onFinishedCall() {
            // Closes the loading HUD once the flow reports it has finished.
            HUD.dismissHUD();
        }

    };

    @Override
    public void onStop() {

    }

}
