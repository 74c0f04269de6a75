/*
 * Supplier hook returning a mutable HashMap of string keys to untyped values.
 */
package com.garrenex.nets.events;

import java.util.HashMap;

/**
 * 请求的全局参数 |
 *  |
 */
public interface OnGlobalRequestParamsListener {
	HashMap<String, Object> onGlobalParams();
}
