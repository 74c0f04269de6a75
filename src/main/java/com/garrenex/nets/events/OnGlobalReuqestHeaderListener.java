/*
 * Supplier hook returning a HashMap whose keys and values are both strings.
 */
package com.garrenex.nets.events;

import java.util.HashMap;

/**
 * 头部加入的固定参数 |
 *  |
 */
public interface OnGlobalReuqestHeaderListener {
	HashMap<String, String> onHeaderParams();
}
