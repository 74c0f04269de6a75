/*
 * Declares four constants: none, leftView, rightView and custom; no behavior is attached here.
 */
package com.garrenex.logic.coms.widgets.themes;

public enum ActionType {
    none,
    leftView,
    rightView,
    custom
}
