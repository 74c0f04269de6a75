/*
 * Checked exception that carries only an HTTP status code, read back through getResponseCode.
 */
package com.garrenex.ttschool.exoplayer.player.audio;

public class HttpException extends Exception {

	private final int responseCode;

	public HttpException(int responseCode) {
		super();
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}
}
