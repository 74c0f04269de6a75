/*
 * Hook mapping a boxed Integer, which may be null, to a String.
 */
package com.garrenex.nets.events;

/**
 * 获取请求的url
 */
public interface OnRequestApiUrl {
	String onBaseUrl(Integer routType);
}
