/*
 * Turns an arbitrary object into share data and then into library share parameters. getShareInfo
 * returns a SocailShareInfo as is, or builds one by reading the object's annotated fields.
 * shareCheck then confirms that the target app is installed, and when it is not it shows a toast
 * and reports noInstall. prepareShareInfo finally fills a ShareParams according to the platform
 * name and the numeric share type. The class holds no state, so the calls share data only through
 * the SocailShareInfo passed between them.
 */
package com.garrenex.social.shares;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.garrenex.libsdk.toasty.ToastUtils;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.GlobalUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.social.ApplicationUtils;
import com.garrenex.social.R;
import com.garrenex.social.annotations.SDescribe;
import com.garrenex.social.annotations.SImageUrl;
import com.garrenex.social.annotations.SInfoID;
import com.garrenex.social.annotations.SLink;
import com.garrenex.social.annotations.SLogoImage;
import com.garrenex.social.annotations.SPlatName;
import com.garrenex.social.annotations.STitle;
import com.garrenex.social.annotations.SType;
import com.garrenex.social.beans.SocailShareInfo;
import com.garrenex.social.enums.SocialCallType;
import com.garrenex.social.events.SocailAuthShareCall;

import java.lang.reflect.Field;

public class SharePrepareLogic {
    /**
     * 获取分享信息
     *
     * @param data
     * @return
     */
    public SocailShareInfo getShareInfo(Object data) {
        // A null source yields null rather than an empty info, so callers must check the result
        // before calling shareCheck or prepareShareInfo.
        if (null == data) {
            return null;
        }
        // An existing SocailShareInfo comes back as the same object, so later changes the caller
        // makes to it show through.
        if (data instanceof SocailShareInfo) {
            return (SocailShareInfo) data;
        }
        SocailShareInfo shareInfo = new SocailShareInfo();
        Class<?> cls = data.getClass();
        // getDeclaredFields sees only fields declared on the object's own class, so annotations on
        // inherited fields are ignored; each value is then read by field name through GlobalUtils.
        Field[] fields = cls.getDeclaredFields();
        // Each field is tested against the annotations in this order and only the first match is
        // used. If two fields carry the same annotation, whichever is visited last overwrites the
        // other.
        for (Field field : fields) {
            if (field.isAnnotationPresent(SPlatName.class)) {
                Object value = GlobalUtils.getPropertiesValue(data, field.getName());
                // A null property value becomes an empty string, never the text "null".
                String str = "";
                if (null != value) {
                    str = String.valueOf(value);
                }
                shareInfo.setPlatformName(str);
            } else if (field.isAnnotationPresent(SLink.class)) {
                Object value = GlobalUtils.getPropertiesValue(data, field.getName());
                String str = "";
                if (null != value) {
                    str = String.valueOf(value);
                }
                shareInfo.setUrl(str);
            } else if (field.isAnnotationPresent(STitle.class)) {
                Object value = GlobalUtils.getPropertiesValue(data, field.getName());
                String str = "";
                if (null != value) {
                    str = String.valueOf(value);
                }
                shareInfo.setTitle(str);
            } else if (field.isAnnotationPresent(SDescribe.class)) {
                Object value = GlobalUtils.getPropertiesValue(data, field.getName());
                String str = "";
                if (null != value) {
                    str = String.valueOf(value);
                }
                shareInfo.setDescribe(str);
            } else if (field.isAnnotationPresent(SType.class)) {
                Object value = GlobalUtils.getPropertiesValue(data, field.getName());
                // The share type stays 0 when the value is null; any non-null value, whatever its
                // type, goes through ConvertUtils.toInt.
                int type = 0;
                if (null != value) {
                    type = ConvertUtils.toInt(value);
                }
                shareInfo.setShareType(type);
            } else if (field.isAnnotationPresent(SLogoImage.class)) {
                Object value = GlobalUtils.getPropertiesValue(data, field.getName());
                String str = "";
                if (null != value) {
                    str = String.valueOf(value);
                }
                shareInfo.setLogoImage(str);
            } else if (field.isAnnotationPresent(SImageUrl.class)) {
                Object value = GlobalUtils.getPropertiesValue(data, field.getName());
                String str = "";
                if (null != value) {
                    str = String.valueOf(value);
                }
                shareInfo.setImageUrl(str);
            } else if (field.isAnnotationPresent(SInfoID.class)) {
                Object value = GlobalUtils.getPropertiesValue(data, field.getName());
                String str = "";
                if (null != value) {
                    str = String.valueOf(value);
                }
                shareInfo.setInfoId(str);
            }
        }
        return shareInfo;
    }


    /**
     * 检测是否可以分享
     *
     * @param context   上下文
     * @param shareInfo 分享数据
     * @return
     */
    public boolean shareCheck(Context context, SocailShareInfo shareInfo, SocailAuthShareCall shareCall) {
        // Only Wechat, WechatMoments, QQ, QZone and SinaWeibo are checked, each by passing its URL
        // scheme to ApplicationUtils. Any other platform name, including null, passes and returns
        // true.
        if (TextUtils.equals(shareInfo.getPlatformName(), Wechat.NAME)
                || TextUtils.equals(shareInfo.getPlatformName(), WechatMoments.NAME)) {
            if (!ApplicationUtils.checkApplicationInstalled(context, "weixin://")) {
                ToastUtils.show(R.string.chsocial_weixin_noinstall);
                // shareInfo must not be null, and shareCall must not be null when an app is
                // missing, because neither is checked before use. The name reported is the
                // platform name from shareInfo.
                shareCall.onError(SocialCallType.noInstall, shareInfo.getPlatformName(), true);
                return false;
            }
        } else if (TextUtils.equals(shareInfo.getPlatformName(), QQ.NAME)
                || TextUtils.equals(shareInfo.getPlatformName(), QZone.NAME)) {
            if (!ApplicationUtils.checkApplicationInstalled(context, "mqq://")) {
                ToastUtils.show(R.string.chsocial_qq_noinstall);
                shareCall.onError(SocialCallType.noInstall, shareInfo.getPlatformName(), true);
                return false;
            }
        } else if (TextUtils.equals(shareInfo.getPlatformName(), SinaWeibo.NAME)) {
            if (!ApplicationUtils.checkApplicationInstalled(context, "sinaweibo://splash")) {
                ToastUtils.show(R.string.chsocial_weibo_noinstall);
                shareCall.onError(SocialCallType.noInstall, shareInfo.getPlatformName(), true);
                return false;
            }
        }
        return true;
    }

    /**
     * Every branch builds a new empty ShareParams, so the result is the same for any name, unknown
     * ones included.
     */
    private Platform.ShareParams getPlatformParams(String platformName) {
        Platform.ShareParams shareParams;
        if (TextUtils.equals(platformName, Wechat.NAME)) {
            shareParams = new Platform.ShareParams();
        } else if (TextUtils.equals(platformName, WechatMoments.NAME)) {
            shareParams = new Platform.ShareParams();
        } else if (TextUtils.equals(platformName, SinaWeibo.NAME)) {
            shareParams = new Platform.ShareParams();
        } else if (TextUtils.equals(platformName, QQ.NAME)) {
            shareParams = new Platform.ShareParams();
        } else if (TextUtils.equals(platformName, QZone.NAME)) {
            shareParams = new Platform.ShareParams();
        } else if (TextUtils.equals(platformName, ShortMessage.NAME)) {
            shareParams = new Platform.ShareParams();
        } else {
            shareParams = new Platform.ShareParams();
        }
        return shareParams;
    }

    /**
     * 分享配置
     *
     * @param shareInfo
     */
    public Platform.ShareParams prepareShareInfo(Platform platform, SocailShareInfo shareInfo) {
        Platform.ShareParams shareParams = getPlatformParams(shareInfo.getPlatformName());
        // QQ and QZone get their own layout and return early, so the share type constants set
        // further down are never applied to them.
        if (TextUtils.equals(shareInfo.getPlatformName(), QQ.NAME)
                || TextUtils.equals(shareInfo.getPlatformName(), QZone.NAME)) {
            // Type 2 sends the image alone; no title, text or link are set.
            if (shareInfo.getShareType() == 2) {
                shareParams.setImageUrl(shareInfo.getImageUrl());
            } else {
                shareParams.setTitle(shareInfo.getTitle());
                shareParams.setTitleUrl(shareInfo.getUrl());
                shareParams.setText(shareInfo.getDescribe());
                // When imageUrl is empty the logo image is sent instead; an info with an empty
                // imageUrl and logo "a.png" shares "a.png".
                String url = shareInfo.getImageUrl();
                if (ObjectJudge.isEmptyString(url)) {
                    shareParams.setImageUrl(shareInfo.getLogoImage());
                } else {
                    shareParams.setImageUrl(url);
                }
            }
            return shareParams;
        }
        // For other platforms, type 1 is text only with the description as the body, and type 2 is
        // an image with title and description. Any other value, including the default 0, is shared
        // as a webpage.
        if (shareInfo.getShareType() == 1) {
            shareParams.setShareType(Platform.SHARE_TEXT);
            shareParams.setText(shareInfo.getDescribe());
        } else if (shareInfo.getShareType() == 2) {
            shareParams.setTitle(shareInfo.getTitle());
            shareParams.setText(shareInfo.getDescribe());
            shareParams.setImageUrl(shareInfo.getImageUrl());
            shareParams.setShareType(Platform.SHARE_IMAGE);
        } else {
            shareParams.setTitle(shareInfo.getTitle());
            shareParams.setText(shareInfo.getDescribe());
            // Webpage shares use the same logo fallback as QQ, but they set the link with setUrl
            // rather than setTitleUrl.
            String url = shareInfo.getImageUrl();
            if (ObjectJudge.isEmptyString(url)) {
                shareParams.setImageUrl(shareInfo.getLogoImage());
            } else {
                shareParams.setImageUrl(url);
            }
            shareParams.setUrl(shareInfo.getUrl());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
        }
        return shareParams;
    }
}
