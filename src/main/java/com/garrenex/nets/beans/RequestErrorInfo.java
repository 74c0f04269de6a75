package com.garrenex.nets.beans;

/**
 * 请求错误信息(OnRequestErrorListener)
 */
public class RequestErrorInfo {
}
