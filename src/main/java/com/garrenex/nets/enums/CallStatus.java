/*
 * Declares six constants with no fields or methods; ordinals follow declaration order.
 */
package com.garrenex.nets.enums;

public enum CallStatus {
	OnlyCache, PersistentIntervalCache, OnlyNet, WeakCacheAccept, WeakCache, TakNetwork
}
