/*
 * Supplier hook returning a string-to-string Map through the general Map interface.
 */
package com.garrenex.nets.events;

import java.util.Map;

/**
 * cookie
 */
public interface OnHeaderCookiesListener {
	Map<String, String> onCookiesCall();
}
