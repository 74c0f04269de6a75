/*
 * Callback contract of three void methods; only the middle one carries a typed value.
 */
package com.garrenex.nets.events;

public interface OnApiSubmitListener<T> {
	void onApiStart();

	void onApiSuccess(T obj);

	void onApiFinished();
}
