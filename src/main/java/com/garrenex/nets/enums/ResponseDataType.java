package com.garrenex.nets.enums;

/**
 * Chooses whether the response is returned as an object, as bytes or as a stream.
 */
public enum ResponseDataType {
	/**
	 * 对象转换
	 */
	object,
	/**
	 * 二进制
	 */
	byteData,
	/**
	 * stream传输
	 */
	stream
}
