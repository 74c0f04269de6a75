/*
 * Two constants; valueOf needs the exact lowercase names shown.
 */
package com.garrenex.nets.enums;

/**
 * 验证信息存储的位置
 */
public enum TokenLocation {
	cookie, header
}
