/*
 * Three constants with no fields; None holds ordinal zero.
 */
package com.garrenex.nets.enums;

/**
 * ResultState 系统状态 |
 *  |
 */
public enum ResultState {
	None, Success, Fail
}
