/*
 * String keys for cached values; all are opaque hex strings except learningTagKey, which is plain
 * text.
 */
package com.garrenex.ttschool.appcommon.constants;

public interface CacheKeys {
    String courseInfoKey = "9814053aff496b3f";
    String courseBasicInfoKey = "32044ef8a52410be";
    String isAgree4gPlayKey = "5c249179f4b71841";
    String isAgreeProtocolKey = "d2d4c68a0fa3706f";
    String learningTagKey = "learning";
}
