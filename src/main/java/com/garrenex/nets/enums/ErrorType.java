/*
 * Three constants; the lowercase names are their valueOf strings.
 */
package com.garrenex.nets.enums;

/**
 *	请求异常的范围 |
 *	请求异常类型 |
 */
public enum ErrorType{
	none, netRequest, businessProcess
}
