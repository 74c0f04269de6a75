/*
 * Two-string callback; the code and the message are both passed as strings.
 */
package com.garrenex.nets.events;

public interface OnResponseErrorListener {
	void onResponseError(String errorcode, String message);
}
