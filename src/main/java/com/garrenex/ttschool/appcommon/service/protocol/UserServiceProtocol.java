/*
 * Service contract with a single boolean login-state call, extending ServiceProtocol.
 */
package com.garrenex.ttschool.appcommon.service.protocol;

import com.garrenex.componentlib.router.ServiceProtocol;

public interface UserServiceProtocol extends ServiceProtocol {

    /**
     * 检查登录状态
     */
    boolean checkLoginStateOrPresent();
}
