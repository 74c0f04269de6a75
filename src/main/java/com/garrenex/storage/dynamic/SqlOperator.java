/*
 * Comparison operators that SqlWhereBuilder turns into SQL symbols.
 */
package com.garrenex.storage.dynamic;

public enum SqlOperator {
    eq,
    ne,
    gt,
    lt,
    ge,
    le,
}
