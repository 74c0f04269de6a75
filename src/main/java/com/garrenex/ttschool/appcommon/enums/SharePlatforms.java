/*
 * Two share targets, Wechat and WechatMoments, declared as plain constants without codes.
 */
package com.garrenex.ttschool.appcommon.enums;

public enum SharePlatforms {
    //微信  微信朋友圈
    Wechat, WechatMoments,
}
