package com.garrenex.social.config;

/**
 * Scheme配置类
 **/
public class SchemeConfig {
    /* 微信Scheme*/
    public static final String weChatScheme = "weixin://";
}
