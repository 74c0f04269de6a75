/*
 * Hook that takes a config object and returns one, possibly the same one.
 */
package com.garrenex.nets.events;

import com.garrenex.nets.properties.OkRxConfigParams;

/**
 * 网络请求配置参数
 */
public interface OnConfigParamsListener {
	OkRxConfigParams onConfigParamsCall(OkRxConfigParams okRxConfigParams);
}
