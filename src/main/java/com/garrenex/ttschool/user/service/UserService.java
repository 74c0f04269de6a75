/*
 * Hooks user login state into the shared REST layer and answers login checks from the user cache.
 * initialize registers two interceptors: one drops the cached user on error code 10001, and one
 * adds a jwtToken header to requests. It should run before requests that need them are sent.
 * checkLoginStateOrPresent returns true for a logged-in user. Otherwise it opens the login screen
 * on the most recently created activity and returns false.
 */
package com.garrenex.ttschool.user.service;

import android.app.Activity;

import com.garrenex.basic.bases.BaseApplication;
import com.garrenex.ttschool.appcommon.network.RestUtils;
import com.garrenex.ttschool.appcommon.service.protocol.UserServiceProtocol;
import com.garrenex.ttschooluser.UserCache;
import com.garrenex.ttschooluser.helper.ShanYanHelper;

import java.util.HashMap;
import java.util.Map;

public class UserService implements UserServiceProtocol {

    /**
     * The instance is built when SingletonHolder is first loaded, which happens on the first call
     * here.
     */
    public static synchronized UserService getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final UserService instance = new UserService();
    }

    public void initialize() {
        RestUtils.addOnErrorInterceptor((code, current) -> {
            // 10001: login required, drop the cached user
            if (code == 10001) {
                UserCache.getInstance().deleteUserInfo();
            }
        });

        // The token is read from the cache on each call, so the header follows the current login
        // rather than the one at registration.
        RestUtils.addRequestHeadersInterceptor(() -> {
            Map<String, String> header = new HashMap<>();
            header.put("jwtToken", UserCache.getInstance().getToken());
            return header;
        });
    }

    @Override
    public boolean checkLoginStateOrPresent() {
        if (UserCache.getInstance().isLogin()) {
            return true;
        }else {
            // With no recent activity no login screen appears, but the result is still false.
            Activity activity = BaseApplication.getInstance().getRecentlyCreateActivity();
            if (activity != null) {
                ShanYanHelper.getInstance().openLoginActivity(activity);
            }
            return false;
        }
    }
}
