/*
 * UrlsConfig maps m, chat and share to separate DomainConfig hosts.
 */
package com.garrenex.ttschooluser.enums;

public enum  UrlType {
    /**
     * 默认域名
     */
    m,
    /**
     * 聊天域名
     */
    chat,
    /**
     * 分享域名
     */
    share,
}
