package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/**
 * Stand-in for ShareSDK's WechatMoments platform (share and sign-in service, not served).
 */
public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
