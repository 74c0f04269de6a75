/*
 * Empty marker class with only a no-argument constructor and no state.
 */
package com.garrenex.ttschool;

public class DataBindingInfo {
    public DataBindingInfo() {
    }
}
