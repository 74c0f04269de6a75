/*
 * Runs UserApi calls through the networking base class, which resolves the host through
 * UrlsProvider. Each method builds a fresh subscriber, attaches the caller's success listener to
 * it, and issues the request lambda that maps to the matching endpoint.
 */
package com.garrenex.ttschooluser.apis;

import com.garrenex.nets.BaseOkrxService;
import com.garrenex.nets.BaseSubscriber;
import com.garrenex.nets.annotations.APIUrlInterfaceClass;
import com.garrenex.nets.annotations.ApiCheckAnnotation;
import com.garrenex.nets.events.OnSuccessfulListener;
import com.garrenex.ttschooluser.beans.LoginResponse;

@APIUrlInterfaceClass(UrlsProvider.class)
public class UserService extends BaseOkrxService {
    @ApiCheckAnnotation
    public void wechatLogin(String code, OnSuccessfulListener<LoginResponse> listener) {
        BaseSubscriber baseSubscriber = new BaseSubscriber(this);
        baseSubscriber.setOnSuccessfulListener(listener);
        // The WeChat authorization code from WXSDKUtil's login callback is posted as the form
        // field "code".
        requestObject(UserApi.class, this, baseSubscriber, (api, params) -> api.wechatLogin(code));
    }

    @ApiCheckAnnotation
    public void register(String token, OnSuccessfulListener<LoginResponse> listener) {
        BaseSubscriber baseSubscriber = new BaseSubscriber(this);
        baseSubscriber.setOnSuccessfulListener(listener);
        // The token is posted to the mobile login endpoint, despite the method's name.
        requestObject(UserApi.class, this, baseSubscriber, (api, params) -> api.register(token));
    }
}
