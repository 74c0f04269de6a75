/*
 * Selects the host family; only environment goes on to DomainType.
 */
package com.garrenex.ttschooluser.enums;

public enum DomainTags {
    /**
     * 聊天
     */
    chatlink,
    /**
     * 默认环境域名
     */
    m,
    /**
     * 由环境决定
     */
    environment
}
