/*
 * Three constants with no fields or behaviour, compared by identity.
 */
package com.garrenex.nets.enums;

/**
 * 回调中返回数据的类型 |
 *  |
 */
public enum DataType {
	CacheData, EmptyForOnlyCache, NetData
}
