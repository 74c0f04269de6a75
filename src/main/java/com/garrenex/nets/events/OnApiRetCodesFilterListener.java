/*
 * Single-method callback taking a string code and an untyped payload.
 */
package com.garrenex.nets.events;

public interface OnApiRetCodesFilterListener {
	void onApiRetCodesFilter(String code, Object data);
}
