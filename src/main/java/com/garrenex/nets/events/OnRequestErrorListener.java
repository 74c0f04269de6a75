package com.garrenex.nets.events;

import com.garrenex.nets.beans.RequestErrorInfo;

/**
 * 请求错误 |
 *  |
 */
public interface OnRequestErrorListener {
	/**
	 * 请求异常处理 |
	 */
	void onFailure(RequestErrorInfo info);
}
