/*
 * Nine constants; name() gives exactly the uppercase text shown.
 */
package com.garrenex.nets.enums;

/**
 * 请求类型
 */
public enum RequestType {
	GET, POST, DELETE, PUT, PATCH, HEAD, OPTIONS, TRACE, BYTES;
}
