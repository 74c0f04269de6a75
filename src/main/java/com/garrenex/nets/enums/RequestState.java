/*
 * Seven constants with no fields or methods, listed in ordinal order.
 */
package com.garrenex.nets.enums;

/**
 * 状态回调时的状态码 |
 */
public enum RequestState {
	Success,
	Error,
	Completed,
	Empty,
	Nothing,
	Refresh, MoreDataError
}
