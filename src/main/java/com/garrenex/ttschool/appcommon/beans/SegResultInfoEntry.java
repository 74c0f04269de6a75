/*
 * Holds a public map from Integer keys to String question names, created empty with each instance.
 */
package com.garrenex.ttschool.appcommon.beans;

import java.util.HashMap;

/**
 * 每个环节的成绩埋点信息
 */
public class SegResultInfoEntry {
    public HashMap<Integer, String> questionNameMap = new HashMap<>();
}
