/*
 * A single share kind, learningReport, with no value attached.
 */
package com.garrenex.ttschool.appcommon.enums;

public enum ShareType {
    learningReport
}
