/*
 * Service contract for an authorization request whose Listener gets a result code (0 success,
 * -1100 canceled, -1101 failed) and a code string.
 */
package com.garrenex.ttschool.appcommon.service.protocol;

import com.garrenex.componentlib.router.ServiceProtocol;

public interface AuthorizeServiceProtocol extends ServiceProtocol {

    int kAuthRespResultSuccess = 0;
    int kAuthRespResultCanceled = -1100;
    int kAuthRespResultFailed = -1101;

    void wxAuthorize(Listener listener);

    interface Listener {

        void onWXAuthResult(int errorCOde, String code);
    }
}
