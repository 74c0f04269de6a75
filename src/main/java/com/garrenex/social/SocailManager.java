/*
 * Singleton that registers platform credentials with ShareSDK and starts share and authorize
 * flows. Credentials come from an ISocialConfig given to init, or, when none was given, from named
 * fields of the project's BuildConfig class. Both share and authorize follow the same path: fetch
 * the result callback, register the chosen platform's credentials, get the Platform, attach an
 * action listener and start the action. If no result callback is set or found in the memory cache,
 * both return without reporting anything.
 */
package com.garrenex.social;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garrenex.libsdk.CdLibConfig;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.NetworkUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.social.auths.AuthActionCall;
import com.garrenex.social.beans.SocailAuthInfo;
import com.garrenex.social.beans.SocailShareInfo;
import com.garrenex.social.enums.SocialCallType;
import com.garrenex.social.events.OnAuthShareSuccessCall;
import com.garrenex.social.events.SocailAuthShareCall;
import com.garrenex.social.shares.ShareActionCall;
import com.garrenex.social.shares.SharePrepareLogic;
import com.garrenex.storage.MemoryCache;
import com.mob.MobSDK;

import java.util.HashMap;

/**
 * 社交分享
 */
public class SocailManager {
    /**
     * volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SocailManager socailManager;
    private SocailManager() {
    }
    public static SocailManager getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (socailManager == null) {
            synchronized (SocailManager.class) {
                if (socailManager == null) {
                    socailManager = new SocailManager();
                }
            }
        }
        return socailManager;
    }

    private SocailAuthShareCall socailAuthShareCall;

    /**
     * Null until the two-argument init runs; while null, each credential getter below reads a
     * BuildConfig field instead.
     */
    ISocialConfig mISocialConfig;

    /**
     * 社交分享初始化(MOB_APP_KEY需要包含在BuildConfig中)
     * @param context
     * @return
     */
    public SocailManager init(Context context) {
        // The key is read from the project's BuildConfig, then policy consent is recorded as
        // granted; the two-argument init does not record consent.
        MobSDK.init(context, getConfigValue("MOB_APP_KEY"));
        MobSDK.submitPolicyGrantResult(true, null);
        return this;
    }

    public SocailManager init(Context context, ISocialConfig iSocialConfig) {
        this.mISocialConfig = iSocialConfig;
        // The config is stored first, so every later credential lookup uses it rather than
        // BuildConfig.
        MobSDK.init(context, mISocialConfig.mobAppKey());
        return this;
    }

    /**
     * 获取分享回调
     * @return
     */
    public SocailAuthShareCall getSocailAuthShareCall() {
        // When the field is null, the entry written by setSocailAuthShareCall is tried; null is
        // returned if that entry is missing or is not a SocailAuthShareCall, and a match is kept
        // in the field.
        if (socailAuthShareCall == null) {
            Object value = MemoryCache.getInstance().getSoftCache("$_SocailAuthShareCall");
            if (value instanceof SocailAuthShareCall) {
                socailAuthShareCall = (SocailAuthShareCall)value;
            }
        }
        return socailAuthShareCall;
    }

    /**
     * 设置回调
     * @param socailAuthShareCall
     * @return
     */
    public SocailManager setSocailAuthShareCall(SocailAuthShareCall socailAuthShareCall) {
        this.socailAuthShareCall = socailAuthShareCall;
        // Also written to the memory cache so getSocailAuthShareCall can recover it when the field
        // is null; passing null stores null there too.
        MemoryCache.getInstance().setSoftCache("$_SocailAuthShareCall", socailAuthShareCall);
        return this;
    }

    private String getConfigValue(String name) {
        // Builds the class name from the project package name plus ".BuildConfig", for example
        // com.demo gives com.demo.BuildConfig, and returns the named field's value converted to a
        // string.
        return ConvertUtils.toString(GlobalUtils.getBuildConfigValue(String.format("%s.BuildConfig", CdLibConfig.getInstance().getBasicConfigItem().getProjectPackgeName()),
                name));
    }

    private String getSinaAppKey() {
        if (mISocialConfig == null) {
            return getConfigValue("sinaWeiboAppkey");
        }
        return mISocialConfig.sinaAppKey();
    }

    private String getSinaAppSecret() {
        if (mISocialConfig == null) {
            return getConfigValue("sinaWeiboAppSecret");
        }
        return mISocialConfig.sinaAppSecret();
    }

    private String getSinaAppRedirectUrl() {
        if (mISocialConfig == null) {
            return getConfigValue("sinaWeiboCallbackUri");
        }
        return mISocialConfig.sinaRedirectUrl();
    }

    private String getQQAppId() {
        if (mISocialConfig == null) {
            return getConfigValue("qqAppId");
        }
        return mISocialConfig.qqAppId();
    }

    private String getQQAppKey() {
        if (mISocialConfig == null) {
            return getConfigValue("qqAppkey");
        }
        return mISocialConfig.qqAppKey();
    }

    private String getWeChatAppId() {
        if (mISocialConfig == null) {
            return getConfigValue("wechatAppId");
        }
        return mISocialConfig.weChatAppId();
    }

    private String getWeChatAppSecret() {
        if (mISocialConfig == null) {
            return getConfigValue("wechatAppSecret");
        }
        return mISocialConfig.weChatAppSecret();
    }

    private void checkShareConfig(String name) {
        // Only the five matched platform names get credentials registered; any other name
        // registers nothing. Each map is rebuilt on every call, so config values are read fresh
        // for each share or authorize.
        if (TextUtils.equals(name, SinaWeibo.NAME)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", "1");
            map.put("SortId", "1");
            map.put("AppKey", getSinaAppKey());
            map.put("AppSecret", getSinaAppSecret());
            map.put("RedirectUrl", getSinaAppRedirectUrl());
            map.put("ShareByAppClient", "true");
            map.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(SinaWeibo.NAME, map);
        } else if (TextUtils.equals(name, QZone.NAME)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", "3");
            map.put("SortId", "3");
            map.put("AppId", getQQAppId());
            map.put("AppKey", getQQAppKey());
            map.put("ShareByAppClient", "true");
            map.put("BypassApproval", "false");
            map.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(QZone.NAME, map);
        } else if (TextUtils.equals(name, Wechat.NAME)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", "4");
            map.put("SortId", "4");
            map.put("AppId", getWeChatAppId());
            map.put("AppSecret", getWeChatAppSecret());
            map.put("BypassApproval", "false");
            map.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(Wechat.NAME, map);
        } else if (TextUtils.equals(name, WechatMoments.NAME)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", "5");
            map.put("SortId", "5");
            map.put("AppId", getWeChatAppId());
            map.put("AppSecret", getWeChatAppSecret());
            map.put("BypassApproval", "false");
            map.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(WechatMoments.NAME, map);
        } else if (TextUtils.equals(name, QQ.NAME)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Id", "7");
            map.put("SortId", "7");
            map.put("AppId", getQQAppId());
            map.put("AppKey", getQQAppKey());
            map.put("ShareByAppClient", "true");
            map.put("BypassApproval", "false");
            map.put("Enable", "true");
            ShareSDK.setPlatformDevInfo(QQ.NAME, map);
        }
    }

    /**
     * 分享
     * @param context
     * @param shareObj 分享信息对象
     */
    public void share(Context context, Object shareObj, OnAuthShareSuccessCall onAuthShareSuccessCall) {
        // Without a result callback the share is dropped without any notice.
        SocailAuthShareCall socailAuthShareCall = getSocailAuthShareCall();
        if (socailAuthShareCall == null) {
            return;
        }
        SharePrepareLogic sharePrepareLogic = new SharePrepareLogic();
        SocailShareInfo socailShareInfo = sharePrepareLogic.getShareInfo(shareObj);
        if (socailShareInfo == null) {
            // share passes true as the last argument of every onError it makes, while authorize
            // passes false. An unusable share object is reported with type none and an empty
            // platform name.
            socailAuthShareCall.onError(SocialCallType.none, "", true);
            return;
        }
        // Credentials are registered before the platform is fetched, the same order authorize
        // uses.
        checkShareConfig(socailShareInfo.getPlatformName());
        Platform platform = ShareSDK.getPlatform(socailShareInfo.getPlatformName());
        if (platform == null) {
            socailAuthShareCall.onError(SocialCallType.platformEmpty, socailShareInfo.getPlatformName(), true);
            return;
        }
        // shareCheck is given the result callback; on a false result nothing further happens here.
        if (!sharePrepareLogic.shareCheck(context, socailShareInfo, socailAuthShareCall)) {
            return;
        }
        // The original share object is attached as extras before the intercept hooks run, so they
        // receive it.
        socailShareInfo.setExtras(shareObj);
        socailAuthShareCall.onShareInfoIntercept(socailShareInfo, true);
        if (onAuthShareSuccessCall != null) {
            onAuthShareSuccessCall.onShareInfoIntercept(true);
        }
        // The listener is attached before share starts, so platform results reach both the result
        // callback and the optional success callback.
        platform.setPlatformActionListener(new ShareActionCall(socailAuthShareCall, onAuthShareSuccessCall));
        platform.share(sharePrepareLogic.prepareShareInfo(platform, socailShareInfo));
    }

    /**
     * 授权登陆拉起
     * @param activity
     */
    public void authorize(Activity activity, SocailAuthInfo socailAuthInfo, OnAuthShareSuccessCall onAuthShareSuccessCall) {
        SocailAuthShareCall socailAuthShareCall = getSocailAuthShareCall();
        if (socailAuthShareCall == null) {
            return;
        }
        // Being offline is reported to both callbacks, the optional one first; the auth info may
        // still be null here, which gives an empty platform name.
        if (!NetworkUtils.isConnected()) {
            if (onAuthShareSuccessCall != null) {
                onAuthShareSuccessCall.onError(SocialCallType.netDisconnection, socailAuthInfo == null ? "" : socailAuthInfo.getPlatformName(), false, null);
            }
            socailAuthShareCall.onError(SocialCallType.netDisconnection, socailAuthInfo == null ? "" : socailAuthInfo.getPlatformName(), false);
            return;
        }
        // A missing activity, auth info or platform name is reported with type none to the result
        // callback only; the optional callback is not told.
        if (activity == null || socailAuthInfo == null || TextUtils.isEmpty(socailAuthInfo.getPlatformName())) {
            socailAuthShareCall.onError(SocialCallType.none, "", false);
            return;
        }
        //先检查第三方分享平台信息设置
        checkShareConfig(socailAuthInfo.getPlatformName());
        Platform platform = ShareSDK.getPlatform(socailAuthInfo.getPlatformName());
        if (platform == null) {
            socailAuthShareCall.onError(SocialCallType.platformEmpty, socailAuthInfo.getPlatformName(), false);
            return;
        }
        // ShareSDK gets the activity before the listener is attached and showUser starts
        // authorization with the account from the auth info.
        ShareSDK.setActivity(activity);
        platform.setPlatformActionListener(new AuthActionCall(socailAuthInfo, socailAuthShareCall, onAuthShareSuccessCall));
        platform.showUser(socailAuthInfo.getAccount());
    }

    /**
     * 删除本地授权信息
     * @param name
     */
    public void removeAccount(String... name) {
        // A null or empty name list returns at once; names whose platform comes back null are
        // skipped.
        if (ObjectJudge.isNullOrEmpty(name)) {
            return;
        }
        for (String s : name) {
            Platform platform = ShareSDK.getPlatform(s);
            if (platform != null) {
                platform.removeAccount(true);
            }
        }
    }
}
