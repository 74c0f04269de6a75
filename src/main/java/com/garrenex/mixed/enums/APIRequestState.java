package com.garrenex.mixed.enums;

/**
 * 请求状态
 */
public enum APIRequestState {

    /**
     * 成功请求
     */
    Success,
    /**
     * 请求结束
     */
    Complate
}
