package com.garrenex.social.events;

import com.garrenex.social.beans.SocailAuthResult;
import com.garrenex.social.enums.SocialCallType;

/**
 * 授权登录或分享成功都走这个接口
 **/
public abstract class OnAuthShareSuccessCall {

    /**
     * 授权或分享成功都会走这个回调
     **/
    public abstract void onShareCuccess(String channel, SocailAuthResult authResult, boolean isShare);

    /**
     * 授权或分享失败统一的回调
     **/
    public void onError(SocialCallType errorType, String channel, boolean isShare, Throwable throwa) {
    }

    /**
     * 授权或分享取消回调
     **/
    public void onCancel(SocialCallType cancelType, String channel, boolean isShare) {
    }

    /**
     * 在分享时，对分享的参数进行最后的修改,默认不处理
     * -通常这里可以对微信分享时，最后一个时行特殊处理
     **/
    public void onShareInfoIntercept(boolean isIntercept) {

    }
}
