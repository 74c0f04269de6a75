/*
 * String keys, one per bridge channel, inlined into each caller at compile time.
 */
package com.garrenex.ttschool.appcommon.constants;

public interface BridgeKeys {
    String basic = "1954b3ba10c6326d";
    String segmentBack = "7f844fc9498b3d77";
    String buy = "0744fcb9677a6a09";
    String learning = "12a44b59e188a5e3";
}
