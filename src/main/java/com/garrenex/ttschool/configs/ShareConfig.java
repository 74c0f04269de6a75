/*
 * Supplies the fixed keys and IDs that SocailManager reads when FrameConfig.initShare sets up
 * sharing; each method returns a constant string and reads no state.
 */
package com.garrenex.ttschool.configs;

import com.garrenex.social.ISocialConfig;

public class ShareConfig implements ISocialConfig{

    @Override
    public String mobAppKey() {
        return "YOUR_MOB_APP_KEY";
    }

    @Override
    public String weChatAppId() {
        return "YOUR_WECHAT_APP_ID";
    }

    @Override
    public String weChatAppSecret() {
        return "YOUR_WECHAT_APP_SECRET";
    }

    @Override
    public String qqAppId() {
        return "";
    }

    @Override
    public String qqAppKey() {
        return "";
    }

    @Override
    public String sinaAppKey() {
        return "";
    }

    @Override
    public String sinaAppSecret() {
        return "";
    }

    @Override
    public String sinaRedirectUrl() {
        return "";
    }
}
