/*
 * Integer codes, one per API category, shared as compile-time constants.
 */
package com.garrenex.ttschool.appcommon.constants;

public interface ApiUrlType {
    int order = 35437;
    int course = 20745;
    int pay = 36529;
    int learning = 36769;
    int common = 14583;
}
