/*
 * Three constants with no fields; None is the first ordinal.
 */
package com.garrenex.nets.enums;

/**
 * 请求内容格式 |
 * 请求内容类型 |
 */
public enum RequestContentType {
	None, Form, Json
}
