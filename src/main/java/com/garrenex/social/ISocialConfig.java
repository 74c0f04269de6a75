/*
 * Supplies the app key, app IDs, secrets and redirect URL for each social platform.
 */
package com.garrenex.social;

public interface ISocialConfig {

    String mobAppKey();

    String sinaAppKey();

    String sinaAppSecret();

    String sinaRedirectUrl();

    String qqAppId();

    String qqAppKey();

    String weChatAppId();

    String weChatAppSecret();
}
