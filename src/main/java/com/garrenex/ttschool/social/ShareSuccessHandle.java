/*
 * Receives the outcome of a social share and, only when it succeeded and the platform name equals
 * Wechat.NAME, hands the auth result to wexinCall; failures and other platforms are ignored.
 */
package com.garrenex.ttschool.social;

import android.text.TextUtils;

import cn.sharesdk.wechat.friends.Wechat;

import com.garrenex.social.beans.SocailAuthResult;
import com.garrenex.social.events.OnAuthShareSuccessCall;

class ShareSuccessHandle extends OnAuthShareSuccessCall {

    @Override
    public void onShareCuccess(String platformName, SocailAuthResult authResult, boolean isSuccess) {
        if(!isSuccess) return;
        //微信分享
        if(TextUtils.equals(platformName, Wechat.NAME)) {
            wexinCall(authResult);
        }
    }


    private void wexinCall(SocailAuthResult authResult) {

    }

}
