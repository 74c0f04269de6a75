/*
 * Accepts every social auth and share callback and discards it: each method body is empty, so
 * results, cancellations and errors have no effect here.
 */
package com.garrenex.ttschool.helpers;

import com.garrenex.social.beans.SocailAuthResult;
import com.garrenex.social.beans.SocailShareInfo;
import com.garrenex.social.enums.SocialCallType;
import com.garrenex.social.events.SocailAuthShareCall;

public class SocialCallHelper implements SocailAuthShareCall {
    @Override
    public void onSuccess(String uid, SocailAuthResult socailAuthResult, boolean isAuth) {

    }

    @Override
    public void onCancel(SocialCallType socialCallType, String shortcoming, boolean isAuth) {

    }

    @Override
    public void onError(SocialCallType socialCallType, String shortcoming, boolean isAuth) {

    }

    @Override
    public void onError(SocialCallType socialCallType, String shortcoming, boolean isAuth, Throwable throwable) {

    }

    /**
     * Intercepted share info is neither changed nor forwarded.
     */
    @Override
    public void onShareInfoIntercept(SocailShareInfo socailShareInfo, boolean isAuth) {

    }
}
