/*
 * Route paths passed to RouteNavigation for the phone-login and other-login pages.
 */
package com.garrenex.ttschooluser.constants;

public interface UserRouteUris {

    /**
     * 手机号登录
     */
    String LoginPhone = "/user/loginPhone";
    /**
     * 其他方式登录及绑定
     */
    String BindAndOtherLogin = "/user/bindAndOtherLogin";

}
