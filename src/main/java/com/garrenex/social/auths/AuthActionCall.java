/*
 * Listens for share SDK authorization outcomes and forwards them to two optional callbacks. On
 * completion it fills a SocailAuthResult with the platform name and the stored token. It then maps
 * the user field map by platform, with separate keys for Wechat and QQ, and posts delivery through
 * HandlerManager. Errors and cancellations post only the platform name. Every delivery calls
 * shareCall before successCall, skips whichever is null, and passes false for isShare.
 */
package com.garrenex.social.auths;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.garrenex.libsdk.events.RunnableParamsN;
import com.garrenex.libsdk.handler.HandlerManager;
import com.garrenex.libsdk.utils.JsonUtils;
import com.garrenex.social.beans.SocailAuthInfo;
import com.garrenex.social.beans.SocailAuthResult;
import com.garrenex.social.enums.SocialCallType;
import com.garrenex.social.events.OnAuthShareSuccessCall;
import com.garrenex.social.events.SocailAuthShareCall;

import java.util.HashMap;

public class AuthActionCall implements PlatformActionListener {

    private SocailAuthShareCall shareCall; //分享授权回调
    private OnAuthShareSuccessCall successCall; //授权成功的回调
    private SocailAuthInfo authInfo;

    public AuthActionCall(SocailAuthInfo authInfo, SocailAuthShareCall shareCall, OnAuthShareSuccessCall successCall) {
        this.authInfo = authInfo;
        this.shareCall = shareCall;
        this.successCall = successCall;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        final SocailAuthResult authResult = new SocailAuthResult();
        authResult.setPlatformName(platform.getName()); //获取授权的方式
        // The stored platform data may be absent; in that case the token stays unset and QQ falls
        // back to empty account values.
        PlatformDb platformDb = platform.getDb();
        if (platformDb != null) {
            authResult.setToken(platformDb.getToken());
        }
        // TextUtils.equals tolerates null names; a platform other than Wechat or QQ gets only its
        // name and token.
        if (TextUtils.equals(authResult.getPlatformName(), Wechat.NAME)) { //获取微信授信
            bindWechatInfo(authResult, hashMap);
        } else if (TextUtils.equals(authResult.getPlatformName(), QQ.NAME)) {//获取QQ授权
            if (platformDb == null) {
                bindQQInfo(authResult, hashMap, "", "");
            } else {
                // exportData supplies the JSON from which bindQQInfo reads userID and unionid when
                // the user id is empty.
                bindQQInfo(authResult, hashMap,
                        platformDb.getUserId(), platformDb.exportData());
            }
        }//如果还有其他的平台授权，可按需求自码
        //在做完资料的封装就开始返回结果
        HandlerManager.getInstance().post(new RunnableParamsN<SocailAuthResult>() {
            @Override
            public void run(SocailAuthResult... pargrams) {
                // The array passed as the post's second argument arrives here, so element 0 is the
                // authResult built above.
                SocailAuthResult result = pargrams[0];
                if (shareCall != null) {
                    shareCall.onSuccess(result.getPlatformName(), result, false);
                }
                if (successCall != null) {
                    successCall.onShareCuccess(result.getPlatformName(), result, false);
                }
            }
        }, new SocailAuthResult[]{authResult});
    }

    /**
     * 授权失败的回调
     **/
    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        final String platformName = platform.getName();
        // Copied into a final local so the anonymous runnable can capture it; only successCall
        // receives the throwable, while shareCall gets the overload without it.
        final Throwable theable = throwable;
        HandlerManager.getInstance().post(new RunnableParamsN<String>() {
            @Override
            public void run(String... pargrams) {
                String platName = pargrams[0];
                if (shareCall != null) {
                    shareCall.onError(SocialCallType.error, platName, false);
                }
                if (successCall != null) {
                    successCall.onError(SocialCallType.error, platName, false, theable);
                }
            }
        }, new String[]{platformName});
    }

    /**
     * 授权取消的回调
     **/
    @Override
    public void onCancel(Platform platform, int i) {
        final String platformName = platform.getName();
        // Same posting pattern as onError, with the cancel type and no throwable.
        HandlerManager.getInstance().post(new RunnableParamsN<String>() {
            @Override
            public void run(String... pargrams) {
                String platName = pargrams[0];
                if (shareCall != null) {
                    shareCall.onCancel(SocialCallType.cancel, platName, false);
                }
                if (successCall != null) {
                    successCall.onCancel(SocialCallType.cancel, platName, false);
                }
            }
        }, new String[]{platformName});
    }


    /**
     * 处理微信授信的数据
     **/
    private void bindWechatInfo(SocailAuthResult authResult, HashMap<String, Object> values) {
        // String.valueOf turns a missing key into the text "null", so absent profile fields are
        // stored as "null" rather than as null.
        authResult.setOpenId(String.valueOf(values.get("openid")));
        authResult.setUnionId(String.valueOf(values.get("unionid")));
        authResult.setNickName(String.valueOf(values.get("nickname")));
        // Wechat's sex value is stored unchanged as the gender.
        authResult.setGender(String.valueOf(values.get("sex")));
        authResult.setPortrait(String.valueOf(values.get("headimgurl")));
        authResult.setCountry(String.valueOf(values.get("country")));
        authResult.setProvince(String.valueOf(values.get("province")));
        authResult.setCity(String.valueOf(values.get("city")));
    }

    /**
     * 处理QQ授信的数据
     **/
    private void bindQQInfo(SocailAuthResult authResult, HashMap<String, Object> values, String account, String accountCache) {
        // Open id choice: with no exported data the account is used as-is, even if empty.
        // Otherwise a non-empty account wins, and an empty one falls back to userID in the JSON.
        // Example: account "" with exported data gives the JSON userID. The union id is only read
        // from exported data.
        if (TextUtils.isEmpty(accountCache)) {
            authResult.setOpenId(account);
        } else {
            if (TextUtils.isEmpty(account)) {
                //QQ的OPenID应该以userID为准，不应该是value为准
                authResult.setOpenId(JsonUtils.getValue("userID", accountCache));
            } else {
                authResult.setOpenId(account);
            }
            authResult.setUnionId(JsonUtils.getValue("unionid", accountCache));
        }
        // Same "null" text rule as for Wechat; QQ sets no country.
        authResult.setNickName(String.valueOf(values.get("nickname")));
        authResult.setGender(String.valueOf(values.get("gender")));
        authResult.setPortrait(String.valueOf(values.get("figureurl_qq")));
        authResult.setProvince(String.valueOf(values.get("province")));
        authResult.setCity(String.valueOf(values.get("city")));
    }
}
