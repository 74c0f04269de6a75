/*
 * Callback contract for authorization and share outcomes, where isShare tells the two apart. Of
 * the two onError overloads, the one with a Throwable carries the cause; AuthActionCall uses the
 * three-argument one and passes false for isShare.
 */
package com.garrenex.social.events;

import com.garrenex.social.beans.SocailAuthResult;
import com.garrenex.social.beans.SocailShareInfo;
import com.garrenex.social.enums.SocialCallType;

public interface SocailAuthShareCall {

    void onSuccess(String channel, SocailAuthResult authResult, boolean isShare);

    void onError(SocialCallType errorType, String channel, boolean isShare);

    /**
     * 是非带错误信息的回调，一般用在分享时
     **/
    void onError(SocialCallType errorType, String channel, boolean isShare, Throwable throwa);

    void onCancel(SocialCallType cancelType, String channel, boolean isShare);

    /**
     * 在分享时，对分享的参数进行最后的修改
     * -通常这里可以对微信分享时，最后一个时行特殊处理
     **/
    void onShareInfoIntercept(SocailShareInfo shareInfo, boolean isIntercept);
}
