/*
 * Chooses the environment host; with the environment tag, none yields "".
 */
package com.garrenex.ttschooluser.enums;

public enum DomainType {
    none,
    /**
     * api地址
     */
    api,
    /**
     * 分享页
     */
    share,
}
