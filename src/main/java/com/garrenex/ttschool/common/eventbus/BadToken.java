package com.garrenex.ttschool.common.eventbus;

/**
 * 当前登录信息失效
 */
public class BadToken {
}
