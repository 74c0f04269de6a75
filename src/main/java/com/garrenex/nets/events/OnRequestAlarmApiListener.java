/*
 * Single-method callback that receives one RequestAlarmInfo object and returns nothing.
 */
package com.garrenex.nets.events;

import com.garrenex.nets.beans.RequestAlarmInfo;

/**
 * 请求 api 回调监听<br>
 * 包含请求状态信息是否正常，当前请求完成状态：错误还是正常<br>
 */
public interface OnRequestAlarmApiListener {
	void onRequestAlarmApi(RequestAlarmInfo info);
}
