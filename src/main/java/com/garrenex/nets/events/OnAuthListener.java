/*
 * Single-method callback that receives one string and returns nothing.
 */
package com.garrenex.nets.events;

public interface OnAuthListener {
	void onLoginCall(String token);
}
