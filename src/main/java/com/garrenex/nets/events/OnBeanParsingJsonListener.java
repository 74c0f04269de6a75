/*
 * Hook turning a string into an Object; the raw Class means callers must cast.
 */
package com.garrenex.nets.events;

/**
 * 解析json时需要用到的数据 |
 */
@SuppressWarnings("rawtypes")
public interface OnBeanParsingJsonListener {
	Object onBeanParsingJson(String data, Class entity, boolean isArray);
}
